/*
 * Handles the auto-match bridge call by casting the model to AutoMatchParams, copying its six
 * fields in order into an AutoMatchRequest, and starting AutoMatchService on the main thread with
 * a callback that holds this method and the completion block.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel

class AutoMatchPoolMethod : AutoMatchMethodBase() {
    override fun handle(model: XBaseParamModel, block: CompletionBlock, bridgeContext: BridgePlatform) {
        val params = model as AutoMatchParams
        val request = AutoMatchRequest(
            params.actionType,
            params.scene,
            params.autoMatchScene,
            params.autoMatchEntrance,
            params.poolID,
            params.extra
        )
        val callback = AutoMatchCallback(this, block)
        ViewUtils.runOnMainThread { AutoMatchService.start(callback, request) }
    }
}
