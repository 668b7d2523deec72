/*
 * Bridge handler for rewriteMsgData that launches RewriteMsgDataCoroutine on the main dispatcher,
 * with RewriteMsgErrorHandler in the same context sharing its callback.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * 重写消息数据处理器
 */
public final class RewriteMsgHandler extends RewriteMsgMethod {

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        // Cast to RewriteMsgDataParams; any other param type throws ClassCastException.
        RewriteMsgDataParams newPostMessageParams = (RewriteMsgDataParams) params;
        BridgeSdkContext iBridgeSdkContext = IBridgeSdkContext;
        // Null when IBridgeSdkContext is unset, and the error handler and coroutine receive the
        // same value.
        String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
        CoroutineLauncher4.launch(CoroutineScopeFactory.createScope(Dispatchers2.MAIN.plus(new RewriteMsgErrorHandler(CoroutineExceptionHandler.Key, completionBlock, containerID))), null, null, new RewriteMsgDataCoroutine(newPostMessageParams, completionBlock, containerID, this, null), 3);
    }
}
