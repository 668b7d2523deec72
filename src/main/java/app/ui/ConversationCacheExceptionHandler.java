/*
 * Coroutine exception handler bound to a StrangerViewModel that reacts to failures in the
 * conversation cache update by building an error text and flushing the view model's logger.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.StrangerViewModel;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ConversationCacheExceptionHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    public final String operationName;
    public final StrangerViewModel viewModel;

    public ConversationCacheExceptionHandler(ExceptionHandlerKey exceptionHandlerKey, StrangerViewModel strangerViewModel) {
        super(exceptionHandlerKey);
        this.viewModel = strangerViewModel;
        // The label is fixed, so every error text built here names updateConversationCache.
        this.operationName = "updateConversationCache";
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        ChatLogger logger = this.viewModel.logger;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // The text has the form "Error occurred while updateConversationCache".
        sb.append("Error occurred while ");
        sb.append(this.operationName);
        StringBuilderUtils.toText(sb);
        logger.flush();
    }
}
