/*
 * Handles a bridge call by binding a listener, built from the call's parameters and the current
 * bridge context, to the nest coordinator. If no context is available, nothing is bound.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel

public class ContextBridgeHandler : OpenCsiBotFeature() {
    override fun handle(
        model: XBaseParamModel,
        callback: CompletionBlock<XBaseResultModel>,
        type: XBridgePlatformType
    ) {
        // The cast throws ClassCastException for any other model type, so callers must send a
        // CsiBotParamModel.
        model as CsiBotParamModel
        IBridgeSdkContext?.context?.let {
            TakoServiceProvider.takoService.getNestCoordinator().let { nestCoordinator ->
                nestCoordinator.bindListener(
                    ISurpriseIslandContext(model, it)
                )
            }
        }
    }
}
