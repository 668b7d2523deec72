/*
 * Handles the place-order button: dispatch screens the click through a chain of
 * IdentityResultFactory handlers and places the order if none intercepts. A handler that returns a
 * result ends the click with an interception log. Otherwise submit and click events are logged,
 * and placeOrder creates the order with the selected payment method id. The shared
 * orderSubmitViewModel supplies the busy flags, log parameters and state that every step reads.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpOpenSecondPageOpt

class OspClickDispatcher(
    val orderSubmitViewModel: OrderSubmitAssemViewModel,
    val fragment: ECBaseFragment,
    addressViewModel: OspAddressViewModel,
    paymentInfoViewModel: PaymentInfoViewModel,
    val ospBottomViewModel: OspBottomViewModel,
) {
    // Asked in order; the first non-null result stops the order submit
    val handlers = mutableListOf<IdentityResultFactory>()

    fun dispatch(cashierTarget: CashierTarget?) {
        // The pending click name is taken and cleared before the busy check. A click that arrives
        // while an order is being created, paid or refreshed is therefore dropped, not kept for
        // later.
        val name = ospBottomViewModel.clickName
        ospBottomViewModel.clickName = null
        if (orderSubmitViewModel.isCreatingOrder || orderSubmitViewModel.isPaying || orderSubmitViewModel.isRefreshing) {
            return
        }
        // Only ORDER_SUBMIT clears the previous error message and shows the bill detail.
        if (cashierTarget == CashierTarget.ORDER_SUBMIT) {
            orderSubmitViewModel.submitErrorMessage = ""
            orderSubmitViewModel.updateBillDetail(showBillDetail = true)
        }
        // A missing button_view_name key yields the text "null", not a null value, because of the
        // string template.
        val buttonViewName = "${ospBottomViewModel.buttonParams["button_view_name"]}"
        // Any click name other than the two cci names is replaced. For example, a null name
        // becomes place_order when AbGate is enabled and add_shipping_address otherwise.
        val btnName = if (name != "cci_free_pay" && name != "cci_free_info") {
            if (AbGate.isEnabled()) "place_order" else "add_shipping_address"
        } else {
            name
        }
        // Each handler is asked in list order with the same names, so an empty list goes straight
        // to placing the order.
        for (handler in handlers) {
            val result = handler.create(btnName, buttonViewName)
            if (result != null) {
                EventTracker25.logInterception(
                    actionResult = result.value,
                    cashierTarget = cashierTarget?.value,
                    logParams = orderSubmitViewModel.buildLogParams(false),
                    eventPageParams = orderSubmitViewModel.trackContext.pageParams(),
                )
                return
            }
        }

        val eventParams = orderSubmitViewModel.buildLogParams(false)
        EventTracker25.logSubmit(eventParams)
        EventTracker25.logClick(btnName, orderSubmitViewModel, buttonViewName, ospBottomViewModel)
        // The payment method id is null when no payment info or method is set.
        placeOrder((orderSubmitViewModel.state as OrderSubmitState).paymentInfo?.paymentMethod?.id)
    }

    /**
     * Preloads the payment result for the method before creating the order. It then logs a submit
     * event of its own, which is in addition to the one dispatch logs before calling here.
     */
    fun placeOrder(paymentMethodId: String?) {
        PaymentResultPreloader2().preload(paymentMethodId)
        orderSubmitViewModel.createOrder(fragment.context)

        val eventParams = orderSubmitViewModel.buildLogParams(false)
        EventTracker25.logSubmit(eventParams)

        // onPayToMall runs only if runIfPayToMall invokes the block.
        ospBottomViewModel.runIfPayToMall(orderSubmitViewModel) {
            ospBottomViewModel.onPayToMall()
        }
        if (EcPdpOpenSecondPageOpt.isEnabled()) {
            EventBus4.getInstance().post("ec_close_sku_panel_opt", "{}")
        }
    }
}
