/*
 * Catches uncaught coroutine exceptions for removeLocalMsgData and reports them as a bridge
 * failure with code 0, attaching a RemoveLocalMsgResult created for the stored container ID.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * 删除本地消息错误处理器：协程异常时以错误码 0 回调失败
 */
public final class RemoveLocalMsgErrorHandler extends BackgroundDispatcher implements CoroutineExceptionHandler {
    public final CompletionBlock callback;

    public final String containerId;

    /**
     * RemoveLocalMsgHandler passes CoroutineExceptionHandler.Key plus the callback and the
     * container ID, which may be null.
     */
    public RemoveLocalMsgErrorHandler(CoroutineContextElement coroutineContextElement, CompletionBlock completionBlock, String str) {
        super(coroutineContextElement);
        this.callback = completionBlock;
        this.containerId = str;
    }


    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        CompletionBlock completionBlock = this.callback;
        String msg = th.getMessage();
        XBaseResultModel result = XModelFactory.createModelWithId(RemoveLocalMsgResult.class, this.containerId);
        StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("error - ").append(msg));
        // The callback always gets a non-null message, because a missing exception message becomes
        // the empty string.
        completionBlock.onFailure(0, msg == null ? "" : msg, result);
    }
}
