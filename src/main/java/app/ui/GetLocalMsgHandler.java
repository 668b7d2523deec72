/*
 * Bridge handler for getLocalMsgData that starts GetLocalMsgDataTask in a main-dispatcher scope
 * carrying GetLocalMsgErrorHandler, so the task and the error handler share one completionBlock.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * 获取本地消息处理器
 */
public final class GetLocalMsgHandler extends GetLocalMsgMethod {

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        GetLocalMsgParam getLocalMsgParam = (GetLocalMsgParam) params;
        BridgeSdkContext iBridgeSdkContext = IBridgeSdkContext;
        // The container ID is null when there is no bridge SDK context.
        String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
        // Unlike the other local-message handlers, this task gets no reference to the handler
        // itself.
        CoroutineLauncher4.launch(CoroutineScopeFactory.createScope(Dispatchers2.MAIN.plus(new GetLocalMsgErrorHandler(CoroutineExceptionHandler.Key, completionBlock, containerID))), null, null, new GetLocalMsgDataTask(getLocalMsgParam, completionBlock, containerID, null), 3);
    }
}
