/*
 * Coroutine exception handler for getLocalMsgData. On an uncaught exception it builds a
 * GetLocalMsgResult for the stored container ID and reports failure with code 0 and the
 * exception's message.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * 获取本地消息错误处理器：协程异常时以错误码 0 回调失败
 */
public final class GetLocalMsgErrorHandler extends BackgroundDispatcher implements CoroutineExceptionHandler {
    public final CompletionBlock callback;

    public final String containerId;

    /**
     * GetLocalMsgHandler supplies CoroutineExceptionHandler.Key, its own completionBlock and a
     * container ID, which may be null.
     */
    public GetLocalMsgErrorHandler(CoroutineContextElement coroutineContextElement, CompletionBlock completionBlock, String str) {
        super(coroutineContextElement);
        this.callback = completionBlock;
        this.containerId = str;
    }


    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        CompletionBlock completionBlock = this.callback;
        String msg = th.getMessage();
        XBaseResultModel result = XModelFactory.createModelWithId(GetLocalMsgResult.class, this.containerId);
        StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("error - ").append(msg));
        // The message falls back to the empty string when the exception carries none.
        completionBlock.onFailure(0, msg == null ? "" : msg, result);
    }
}
