/*
 * Answers a bridge call with the current auto-match state. The state is read from the interact
 * service and packed into a response model before the completion block reports success.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel

class AutoMatchStatusMethod : QuickCohostStatusMethod() {
    override fun handle(model: XBaseParamModel, block: CompletionBlock, context: BridgeContext) {
        val interactService = ServiceLocator.getService(IInteractService::class.java).Mi2()
        val responseModel = ModelFactory.create(AutoMatchStatusModel::class.java, null) as AutoMatchStatusModel
        // Each boolean flag is sent as 1 for true and 0 for false. When the service is null, every
        // field is set to null, including countdown and entrance.
        responseModel.setAutoMatchWaitingToConnect(interactService?.isWaitingToConnect?.let { if (it) 1 else 0 })
        responseModel.setAutoMatch(interactService?.isAutoMatch?.let { if (it) 1 else 0 })
        responseModel.setAutoMatchRequesting(interactService?.isRequesting?.let { if (it) 1 else 0 })
        responseModel.setCountdown(interactService?.countdown)
        responseModel.setAutoMatchEntrance(interactService?.entrance)
        block.onSuccess(responseModel, "")
    }
}
