/*
 * Answers a bridge call that sets flagSuccess on one popup controller, chosen by scene. Scene 1
 * targets the order submit activity's view model, scene 2 the address edit fragment's view model
 * found through a sheet, and scene 3 the add card fragment. The lookups and failure replies match
 * the flag-set handler. Every failure goes to BridgeCallbacks.fail with code 0, while success
 * returns a result model with the container ID and the message "Success".
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitActivity
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.HalfPageOrderSubmitActivity
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitActivity

/**
 * osp标记成功通用
 */
class OspFlagSuccessHandler : OspFlagSuccessEvent() {

    /**
     * The cast throws unless the bridge supplies an OspFlagSuccessParamModel, which ties this
     * handler to that parameter type.
     */
    override fun handle(model: XBaseParamModel, block: CompletionBlock, bridgeContext: BridgeContext2) {
        model as OspFlagSuccessParamModel
        val activity = OspFragmentFinder.findOspActivity()
        if (activity == null) {
            BridgeCallbacks.fail(block, 0, "can't find osp activity")
            return
        }

        // Exactly one reply is sent per branch, either a failure or a success.
        when (model.scene) {
            1 -> {
                // Activities outside the three order submit types fail here, as does a null view
                // model returned by a matching type.
                val vm = when (activity) {
                    is OrderSubmitActivity -> activity.getOrderSubmitViewModel()
                    is CombinedSkuOrderSubmitActivity -> activity.getOspViewModel()
                    is HalfPageOrderSubmitActivity -> activity.getOspViewModel()
                    else -> {
                        BridgeCallbacks.fail(block, 0, "can't find osp view model")
                        return
                    }
                } ?: run {
                    BridgeCallbacks.fail(block, 0, "can't find osp view model")
                    return
                }

                // A null popupController skips the assignment, but success is still returned.
                vm.popupController?.flagSuccess = true
                block.onSuccess(
                        ModelFactory.create(OspFlagSuccessResultModel::class.java, IBridgeSdkContext?.containerID),
                        "Success"
                )
            }
            2 -> {
                // Scene 2 fails at the first missing step: no sheet, no address edit fragment
                // inside it, or no view model on that fragment.
                val tux = OspFragmentFinder.findTuxSheet(activity)
                if (tux == null) {
                    BridgeCallbacks.fail(block, 0, "can't find edit address tux")
                    return
                }
                val fragment = OspFragmentFinder.findAddressEditFragment(tux)
                if (fragment == null) {
                    BridgeCallbacks.fail(block, 0, "can't find edit fragment")
                    return
                }
                val editVm = fragment.viewModel
                if (editVm == null) {
                    BridgeCallbacks.fail(block, 0, "can't find address edit view model")
                    return
                }

                // Only the address edit popup is flagged, not the order submit one from scene 1.
                editVm.popupController?.flagSuccess = true
                block.onSuccess(
                        ModelFactory.create(OspFlagSuccessResultModel::class.java, IBridgeSdkContext?.containerID),
                        "Success"
                )
            }
            3 -> {
                // The add card fragment is looked up directly in the activity's fragment manager.
                val sheet = OspFragmentFinder.findAddCardFragment(activity.supportFragmentManager)
                if (sheet == null) {
                    BridgeCallbacks.fail(block, 0, "can't find ccdc add card")
                    return
                }

                // As in the other scenes, no popupController means no flag but still a success
                // reply.
                sheet.popupController?.flagSuccess = true
                block.onSuccess(
                        ModelFactory.create(OspFlagSuccessResultModel::class.java, IBridgeSdkContext?.containerID),
                        "Success"
                )
            }
            else -> {
                // Any scene other than 1, 2 or 3 is refused with an invalid params message.
                BridgeCallbacks.fail(block, 0, "invalid params: scene")
                return
            }
        }

    }
}
