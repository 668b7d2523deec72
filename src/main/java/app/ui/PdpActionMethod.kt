/*
 * Runs a product-page action named by param.type against the PdpViewModel, host activity and view
 * from the bridge context. The recognised types are "buyNow", "favoire", "addToCart" and "share".
 * Success is reported only when all three objects are present, and an unrecognised type then still
 * succeeds without doing anything. When no view model is found, cart and buy requests are instead
 * broadcast as IEventCenter events, but the call is still reported as failed.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class PdpActionMethod : ActionBridgeMethod() {
    override fun handle(
        param: FavoriteActionParams,
        callback: CompletionBlock<FavoriteActionResult>,
        type: BridgeContext
    ) {
        val sdkContext = IBridgeSdkContext
        val vm = sdkContext?.findViewModel(PdpViewModel::class.java)
        val activity =
           (sdkContext?.getActivity() as? HostActivity)
        val view = sdkContext?.getView()
        // This nesting decides the outcome. Activity, view model and view present runs the action.
        // Activity and view model without a view fails. View model without an activity fails
        // without broadcasting. No view model broadcasts and then fails.
        if (activity != null) {
            if (vm != null) {
                if (view != null) {
                    when (param.type) {
                        "buyNow" -> vm.sendEc(
                            view,
                            1,
                            btm = vm.btmHelper.buildBtm("c3256.d2546")
                        )

                        "favoire" -> {
                            // The toggle runs only once LoginChecker2 allows it, but success below
                            // is reported straight away and does not wait for the login result.
                            LoginChecker2.requireLogin(
                                { vm.toggleSub(view, param) },
                                ContextProvider.getHostActivity(activity),
                                null
                            )
                        }

                        "addToCart" -> vm.handleAddToCartClick(
                            view,
                            view,
                            2
                        )

                        "share" -> VmCoroutines.launch(vm, LaunchContext) {
                            // Sharing runs in a coroutine tied to the view model, so success below
                            // can be reported before sharing finishes.
                            vm.handleShareClick(activity)
                        }
                    }
                    callback.onSuccess(ModelFactory.createModel(FavoriteActionResult::class.java, null) as XBaseResultModel, "")
                    return
                }
                JsbStateGuard.fail(callback, 0, "jsb state error")
                return
            }
        } else if (vm != null) {
            // A view model with no HostActivity fails here and skips the event broadcast below.
            JsbStateGuard.fail(callback, 0, "jsb state error")
            return
        }
        // Without a product page, cart and buy actions are only broadcast as events.
        when (param.type) {
            "addToCart" -> ServiceManager.get().getService(IEventCenter::class.java)
                .sendEvent("ec_pdp_add_to_cart", "{}")

            "buyNow" -> ServiceManager.get().getService(IEventCenter::class.java)
                .sendEvent("ec_pdp_buy_now", "{}")
        }
        // Even after an event is broadcast, the caller receives the state error.
        JsbStateGuard.fail(callback, 0, "jsb state error")
    }

}
