/*
 * Answers a bridge call that sets flagSet on one popup controller of the open order submit flow,
 * picked by the scene parameter. Scene 1 uses the activity's view model, scene 2 the view model of
 * the address edit fragment inside a sheet, and scene 3 the add card fragment. Each failed lookup,
 * and any other scene, ends the call through BridgeCallbacks.fail with code 0 and a message, then
 * returns. Otherwise the block receives an empty result model built with the container ID and an
 * empty message.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitActivity
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.HalfPageOrderSubmitActivity
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitActivity

/**
 * osp标记通用
 */
class OspFlagSetHandler : ClaimVoucherSuccessEvent() {

    /**
     * The cast throws if the bridge passes any model other than ScenePopUpParams, so the handler
     * must be registered only for that model type.
     */
    override fun handle(model: XBaseParamModel, block: CompletionBlock, bridgeContext: BridgeContext2) {
        model as ScenePopUpParams
        val activity = OspFragmentFinder.findOspActivity()
        if (activity == null) {
            BridgeCallbacks.fail(block, 0, "can't find osp activity")
            return
        }

        // Each branch must call either fail or onSuccess exactly once, so that the web side gets a
        // single reply.
        when (model.scene) {
            1 -> {
                // Only the three listed activity types have a view model here. Any other type
                // fails, and the ?: run catches a null returned by the getter itself.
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
                // When popupController is null, no flag is set but the call still reports success.
                vm.popupController?.flagSet = true
                block.onSuccess(
                        ModelFactory.create(ClaimVoucherResult::class.java, IBridgeSdkContext?.containerID),
                        ""
                )
            }
            2 -> {
                // Scene 2 walks activity, then sheet, then address edit fragment, then view model,
                // failing at the first missing link.
                val tux = OspFragmentFinder.findTuxSheet(activity)
                if (tux == null) {
                    BridgeCallbacks.fail(block, 0, "can't find address edit tux")
                    return
                }
                val fragment = OspFragmentFinder.findAddressEditFragment(tux)
                if (fragment == null) {
                    BridgeCallbacks.fail(block, 0, "can't find address edit fragment")
                    return
                }
                val editVm = fragment.viewModel
                if (editVm == null) {
                    BridgeCallbacks.fail(block, 0, "can't find address edit view model")
                    return
                }

                // As in scene 1, a null popupController leaves the flag unset while success is
                // still returned.
                editVm.popupController?.flagSet = true
                block.onSuccess(
                        ModelFactory.create(ClaimVoucherResult::class.java, IBridgeSdkContext?.containerID),
                        ""
                )
            }
            3 -> {
                // The add card fragment is searched in the activity's own fragment manager, not
                // inside the sheet used by scene 2.
                val sheet = OspFragmentFinder.findAddCardFragment(activity.supportFragmentManager)
                if (sheet == null) {
                    BridgeCallbacks.fail(block, 0, "can't find ccdc add card")
                    return
                }
                sheet.popupController?.flagSet = true
                block.onSuccess(
                        ModelFactory.create(ClaimVoucherResult::class.java, IBridgeSdkContext?.containerID),
                        ""
                )
            }
            else -> {
                // Scenes other than 1 to 3 are rejected without touching any controller.
                BridgeCallbacks.fail(block, 0, "invalid params: scene")
                return
            }
        }
    }
}
