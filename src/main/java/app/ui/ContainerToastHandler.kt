/*
 * Handles a bridge call by turning its params into a CloseCommentLynxEvent on the event center,
 * carrying the container ID and a toast flag.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel

class ContainerToastHandler : XBridgeHandlerBase() {
    override fun handle(
        params: XBaseParamModel,
        callback: CompletionBlock<XBaseResultModel>,
        env: BridgePlatformType
    ) {
        // The cast throws ClassCastException if any other param model arrives.
        val paramModel = params as ContainerToastParam
        // Only a showToast of exactly 1 becomes true; 0, 2 or any other value gives false.
        EventCenter.post(
            CloseCommentLynxEvent(
                paramModel.containerID,
                paramModel.showToast == 1
            )
        )
    }
}
