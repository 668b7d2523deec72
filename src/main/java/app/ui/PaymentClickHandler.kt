/*
 * Intercepts the place-order click for payment problems and routes the user to whichever payment
 * step is still needed. Without valid payment info it focuses the payment module and may open the
 * payment panel. With valid info it tries, in order, direct pay, activation, opening the method,
 * switching a merged-promotion method, reverse binding, and a bind sub-item lacking its sub info.
 * The first step that acts returns ActionResult.PAYMENT to stop the dispatcher, and null lets the
 * order go ahead.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ActivateHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomPipoReverseBindPayConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

class PaymentClickHandler(
    val orderSubmitViewModel: OrderSubmitAssemViewModel,
    val paymentInfoViewModel: PaymentInfoViewModel,
    val view: View?,
    val ospBottomViewModel: OspBottomViewModel,
) : IdentityResultFactory {
    override fun create(name: String?, buttonViewName: String?): ActionResult? {
        val osState = orderSubmitViewModel.state as OrderSubmitState
        val paymentInfo = osState.paymentInfo
        // A null paymentInfo counts as invalid.
        val isValid = paymentInfo?.isValid == true
        if (!isValid) {
            // No valid payment info yet: lead the user to the payment module
            val shouldOpenPipoTts = PayHelper.isAutoOpenEnabled() && paymentInfo?.hasAvailableMethods() != true
            // The hybrid flag only changes whether focusModule runs inside withState; the
            // arguments are the same. The second argument is !shouldOpenPipoTts.
            if (HybridFlowOptConfig.isHybridFlowOptEnabled()) {
                orderSubmitViewModel.withState {
                    orderSubmitViewModel.focusModule("payment_methods", !shouldOpenPipoTts)
                }
            } else {
                orderSubmitViewModel.focusModule("payment_methods", !shouldOpenPipoTts)
            }
            if (shouldOpenPipoTts) {
                // Without a view or its context, the panel is skipped and PAYMENT is returned
                // without logging the click.
                val anchor = view ?: return ActionResult.PAYMENT
                val context = anchor.context ?: return ActionResult.PAYMENT
                orderSubmitViewModel.openPaymentPanel(
                    context = context,
                    enableAutoEnter = false,
                    view = anchor.findHost(),
                    forceShow = true,
                )
            }
            EventTracker25.logClick(name, orderSubmitViewModel, buttonViewName, ospBottomViewModel)
            return ActionResult.PAYMENT
        } else {
            // A null view or context skips every step below and ends at the final PAYMENT return,
            // so the order is still stopped.
            view?.let {
                it.context?.let { context ->
                    if (paymentInfo?.isDirectPay() == true) {
                        // Direct pay submits at once, and the click is logged only when the button
                        // log setting is on.
                        orderSubmitViewModel.submitPayment(context, it.findHost(), paymentInfo)
                        if (OspButtonLogSettings.get().enableOspButtonLog) {
                            EventTracker25.logClick(
                                name, orderSubmitViewModel, buttonViewName, ospBottomViewModel
                            )
                        }
                        return ActionResult.PAYMENT
                    }
                    // Activation is judged against the bill's payment method list. Its click log
                    // depends on a separate flag, enableOspButtonTrack from BnplHelper's config.
                    if (ActivateHelper.needsActivation(paymentInfo?.paymentMethod, orderSubmitViewModel.billInfoData?.paymentMethods)) {
                        ActivateHelper.activate(
                            context = context,
                            paymentMethod = paymentInfo?.paymentMethod,
                            source = "order_submit",
                            orderSubmitViewModel.entranceInfo,
                            orderSubmitViewModel.trackContext.buildSpm("c7497.d4784", null),
                        )
                        if (BnplHelper.getConfig().enableOspButtonTrack) {
                            EventTracker25.logClick(
                                name, orderSubmitViewModel, buttonViewName, ospBottomViewModel
                            )
                        }
                        return ActionResult.PAYMENT
                    }
                    // A true result from openPaymentMethod means the method was handled there, so
                    // the click is logged and the order stops.
                    if (paymentInfoViewModel.openPaymentMethod(context, paymentInfo?.paymentMethod, orderSubmitViewModel)) {
                        EventTracker25.logClick(name, orderSubmitViewModel, buttonViewName, ospBottomViewModel)
                        return ActionResult.PAYMENT
                    }
                    // A saved merged-promotion method switches to its linked method
                    if (paymentInfo != null
                        && PaymentPromotionConfig.isPromotionMerged(paymentMethod = paymentInfo.paymentMethod)
                        && paymentInfo?.paymentMethod?.isChooseSave == true
                    ) {
                        // If the saved method has no targetMethod, nothing is selected and the
                        // checks go on.
                        paymentInfo?.paymentMethod?.extraPaymentData?.targetMethod?.let { pm ->
                            orderSubmitViewModel.selectPaymentMethod(context, pm)
                            return ActionResult.PAYMENT
                        }
                    }
                    // Reverse binding is decided from the sub info stored under the current method
                    // id, and a missing entry makes the check false.
                    if (paymentInfo?.paymentMethod?.bindAndPaySubItemConfig != null
                        && paymentInfo?.subInfoMap?.get(key = paymentInfo?.paymentMethod?.id)?.let { subInfo ->
                            EcomPipoReverseBindPayConfigSettings.shouldReverseBind(subInfo)
                        } == true
                    ) {
                        // PAYMENT is returned even when there is no bindPaymentMethod to select.
                        paymentInfo?.paymentMethod?.bindAndPaySubItemConfig?.bindPaymentMethod?.let { pm ->
                            orderSubmitViewModel.selectPaymentMethod(context, pm)
                        }
                        return ActionResult.PAYMENT
                    }
                    if (paymentInfo?.paymentMethod?.bindAndPaySubItemConfig != null) {
                        if (paymentInfo == null) {
                            orderSubmitViewModel.openPaymentPanel(context = context, enableAutoEnter = false, view = it.findHost(), payMethodTypeStat = "place_order")
                            return ActionResult.PAYMENT
                        }
                        // A method that has a bind sub-item but no sub info under its id opens the
                        // payment panel instead of paying.
                        val subInfo = paymentInfo?.subInfoMap?.get(key = paymentInfo?.paymentMethod?.id)
                        if (subInfo == null) {
                            orderSubmitViewModel.openPaymentPanel(context = context, enableAutoEnter = false, view = it.findHost(), payMethodTypeStat = "place_order")
                            return ActionResult.PAYMENT
                        }
                    }
                    // Returning null hands the click to the next handler or to placing the order.
                    if (paymentInfo?.isValid == true || !CheckoutOptimizeSettings.isPayOptimizeEnabled()) {
                        return null
                    }
                    orderSubmitViewModel.openPaymentPanel(context = context, enableAutoEnter = false, view = it.findHost(), payMethodTypeStat = "place_order")
                    EventTracker25.logClick(name, orderSubmitViewModel, buttonViewName, ospBottomViewModel)
                    return ActionResult.PAYMENT
                }
            }
            // Reached when the view or its context is null.
            return ActionResult.PAYMENT
        }
    }
}
