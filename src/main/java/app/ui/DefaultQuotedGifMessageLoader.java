/*
 * Coroutine body for the quoted GIF click that reads the newest stored version of the message with
 * id $msgId from the IM message repository and hands it back as the coroutine's value. Each start
 * goes through create, which copies the id into a fresh instance, then invoke runs its body
 * directly without any suspension point.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.DefaultQuotedMessageClickHandler$handleQuotedGifClick$1$gifMsg$2", f = "DefaultQuotedMessageClickHandler.kt", l = {}, m = "invokeSuspend")
public final class DefaultQuotedGifMessageLoader extends SuspendLambda implements Function2 {
    public final long $msgId;

    public DefaultQuotedGifMessageLoader(long msgId, Continuation<? super DefaultQuotedGifMessageLoader> continuation) {
        this.$msgId = msgId;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DefaultQuotedGifMessageLoader(this.$msgId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DefaultQuotedGifMessageLoader) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("DefaultQuotedMessageClickHandler@b1e6.handleQuotedGifClick$1$gifMsg$2");
        IntrinsicsKtKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        // The repository result is returned as is, with no check that a message was found, so
        // callers see the lookup's outcome directly.
        ChatMessage latestMessage = ImServiceHolder.getImService(ImMessageRepository.HOLDER).getLatestMessage(this.$msgId);
        TraceLogger.end("DefaultQuotedMessageClickHandler@b1e6.handleQuotedGifClick$1$gifMsg$2");
        return latestMessage;
    }
}
