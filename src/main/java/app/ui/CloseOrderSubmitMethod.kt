/*
 * Closes one order-submit page element for a bridge call, picked by the call's scene number. The
 * handler first locates the hosting order-submit activity through OspFragmentFinder, then
 * branches: scene 1 finishes the whole activity, scene 2 closes the address edit sheet and scene 3
 * dismisses the add-card fragment. Each branch also closes the popup container owned by the
 * matching view model or fragment. Every failure reports code 0 with a message, and every success
 * returns a ClosePageResult built from the current container ID.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitActivity
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.HalfPageOrderSubmitActivity
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitActivity

class CloseOrderSubmitMethod : ClosePageEvent() {
    override fun handle(params: ClosePageParams, block: CompletionBlock<ClosePageResult>, xContext: BridgeContext2) {
        // Every scene needs the host activity, so a missing one fails the call before the scene is
        // even checked.
        val activity = OspFragmentFinder.findOrderSubmitActivity() ?: run {
            val errorMsg = "can't find osp activity"
            return block.failure(0, errorMsg)
        }
        when (params.scene) {
            1 -> {
                // Only the three known activity types expose a view model here; any other host
                // type, or a null view model, ends the call with the same failure.
                val viewModel = when (activity) {
                    is OrderSubmitActivity -> activity.viewModel
                    is CombinedSkuOrderSubmitActivity -> activity.viewModel
                    is HalfPageOrderSubmitActivity -> activity.viewModel
                    else -> {
                        val errorMsg = "can't find osp view model"
                        return block.failure(0, errorMsg)
                    }
                } ?: run {
                    val errorMsg = "can't find osp view model"
                    return block.failure(0, errorMsg)
                }

                // The popup is closed before the activity finishes, and the close result passed to
                // the callback is ignored.
                viewModel.popupController?.closeContainer { }
                val orderSubmitFragment = activity.supportFragmentManager.findFragmentByTag("order_submit_fragment")

                // The callback is bound to the view of the fragment tagged
                // "order_submit_fragment", which may be null; the numeric argument is passed
                // through as given.
                viewModel.submitCallback = ImpressionsListImpl(orderSubmitFragment?.view, 278)

                // An order that is still submitting gets submitOrder called once more before the
                // page goes away.
                if (viewModel.submitState.isSubmitting) {
                    viewModel.submitOrder()
                }

                activity.finish()
                val containerId = IBridgeSdkContext?.containerID
                return block.onSuccess(ModelFactory.create(ClosePageResult::class.java, containerId), "Success")
            }

            2 -> {
                // Scene 2 walks three levels (sheet, fragment inside it, view model), and each
                // missing level fails with its own message.
                val sheet = OspFragmentFinder.findAddressEditSheet(activity) ?: run {
                    val errorMsg = "can't find address edit tux"
                    return block.failure(0, errorMsg)
                }
                val addressEditFragment = OspFragmentFinder.findAddressEditFragment(sheet) ?: run {
                    val errorMsg = "can't find address edit fragment"
                    return block.failure(0, errorMsg)
                }
                val addressVM = addressEditFragment.viewModel ?: run {
                    val errorMsg = "can't find address edit view model"
                    return block.failure(0, errorMsg)
                }
                addressVM.popupController?.run {
                    closeContainer { }
                }
                addressEditFragment.closePage()

                val containerId = IBridgeSdkContext?.containerID
                return block.onSuccess(ModelFactory.create(ClosePageResult::class.java, containerId), "Success")
            }

            3 -> {
                // The add-card fragment is searched recursively through child fragment managers.
                val ccdcFragment = OspFragmentFinder.findAddCardFragment(activity.supportFragmentManager) ?: run {
                    val errorMsg = "can't find ccdc add card"
                    return block.failure(0, errorMsg)
                }
                ccdcFragment.run {
                    popupController?.closeContainer { }
                    // Dismissing with state loss allowed avoids an exception when the activity has
                    // already saved its state.
                    dismissAllowingStateLoss()
                }

                val containerId = IBridgeSdkContext?.containerID
                return block.onSuccess(ModelFactory.create(ClosePageResult::class.java, containerId), "Success")
            }
            else -> {
                val errorMsg = "invalid params: scene"
                return block.failure(0, errorMsg)
            }
        }
    }
}
