/*
 * Bridge handler for removeLocalMsgData that launches RemoveLocalMsgDataCoroutine in a scope built
 * from the main dispatcher and RemoveLocalMsgErrorHandler, both of which get the same callback.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * 删除本地消息处理器
 */
public final class RemoveLocalMsgHandler extends RemoveLocalMsgMethod {

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        // Throws ClassCastException if the incoming model is not a RemoveLocalMsgParam.
        RemoveLocalMsgParam removeLocalMsgParam = (RemoveLocalMsgParam) params;
        BridgeSdkContext iBridgeSdkContext = IBridgeSdkContext;
        // Null when no bridge SDK context is present; it is passed unchanged to the error handler
        // and the coroutine.
        String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
        CoroutineLauncher4.launch(CoroutineScopeFactory.createScope(Dispatchers2.MAIN.plus(new RemoveLocalMsgErrorHandler(CoroutineExceptionHandler.Key, completionBlock, containerID))), null, null, new RemoveLocalMsgDataCoroutine(removeLocalMsgParam, completionBlock, containerID, this, null), 3);
    }
}
