/*
 * Answers a bridge call by waiting for a popup container to close and then reporting how it
 * closed. The scene parameter picks the popup controller the same way the flag handlers do: order
 * submit view model, address edit view model, or add card fragment. Lookup failures reply at once
 * through BridgeCallbacks.fail. On the success path the reply is deferred, because onSuccess is
 * only called from the closeContainer callback. The result carries an action, the close type and
 * an ErrorInfo, plus pay info for pay containers.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitActivity
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.HalfPageOrderSubmitActivity
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitActivity

/**
 * osp弹窗状态监听
 */
class OspStateObserveHandler : OspObserveBaseHandler() {

    /**
     * Because the success reply happens inside a callback, the block can be answered long after
     * this method returns.
     */
    override fun handle(model: XBaseParamModel, block: CompletionBlock, bridgeContext: BridgeContext2) {
        // The cast throws for any model that is not an OspObserveParamModel.
        model as OspObserveParamModel

        val activity = OspFragmentFinder.findOspActivity()
        if (activity == null) {
            BridgeCallbacks.fail(block, 0, "can't find osp activity")
            return
        }

        when (model.scene) {
            1 -> {
                // A non-order-submit activity or a null view model fails the call immediately,
                // before any callback is registered.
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

                // If popupController is null, no callback is registered and the block is never
                // answered.
                vm.popupController?.closeContainer {
                    when (it) {
                        is SpreadContainer -> {
                            block.onSuccess(
                                    ModelFactory.create(OspObserveResultModel::class.java, IBridgeSdkContext?.containerID, OspObserveAction.ACTION_CLOSED, it.closeType,
                                            ErrorInfo(it.errorMessage ?: "")),
                                    ""
                            )
                        }
                        is PayContainer -> {
                            block.onSuccess(
                                    ModelFactory.create(OspObserveResultModel::class.java, IBridgeSdkContext?.containerID, it.action, closeType = it.closeType,
                                            payInfo = it.payInfo,
                                            errorInfo = ErrorInfo(it.errorMessage ?: "")),
                                    ""
                            )
                        }
                    }
                }
            }
            // Scene 2 registers on the address edit view model found through the sheet, and fails
            // if any step of that lookup is missing.
            2 -> {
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
                // Only SpreadContainer is handled here. A close with any other container type
                // leaves the block unanswered.
                editVm.popupController?.closeContainer {
                    when (it) {
                        is SpreadContainer -> {
                            block.onSuccess(
                                    ModelFactory.create(OspObserveResultModel::class.java, IBridgeSdkContext?.containerID, OspObserveAction.ACTION_CLOSED, it.closeType, ErrorInfo(it.errorMessage ?: "")),
                                    ""
                            )
                        }
                    }

                }
            }
            3 -> {
                // The add card fragment is searched in the activity's fragment manager.
                val sheet = OspFragmentFinder.findAddCardFragment(activity.supportFragmentManager)
                if (sheet == null) {
                    BridgeCallbacks.fail(block, 0, "can't find ccdc add card")
                    return
                }
                // As in scene 2, only a spread container close produces a reply.
                sheet.popupController?.closeContainer {
                    when (it) {
                        is SpreadContainer -> {
                            block.onSuccess(
                                    ModelFactory.create(OspObserveResultModel::class.java, IBridgeSdkContext?.containerID, OspObserveAction.ACTION_CLOSED, it.closeType, ErrorInfo(it.errorMessage ?: "")),
                                    ""
                            )
                        }
                    }
                }
            }
            else -> {
                // Scenes other than 1 to 3 fail immediately and register nothing.
                BridgeCallbacks.fail(block, 0, "invalid params: scene")
                return
            }
        }
    }

}
