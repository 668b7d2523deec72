/*
 * Sends each throttled click from several order-submit screens to one private handler, chosen by
 * the integer kind given at construction. Each handler casts the untyped host to the widget, cell
 * or fragment that its kind expects. Kinds 0 to 5 map to six handlers, and any other value falls
 * through to the base class. The installment path reads the recommended installment button from
 * the view model's data channel. It matches that button against stored payment methods or cached
 * payment infos, then creates and submits an order before updating UI state.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.CombinedSkuOrderSubmitBottomWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OrderSubmitBottomAssemWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.InstallmentButtonInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspInstallmentRecomendDuoButtonSettings

/**
 * Because host is stored as Any, a host of the wrong type for its kind only fails with a
 * ClassCastException when the click arrives, not at construction.
 */
class OspClickHandler(private val host: Any, private val kind: Int) : BaseClickListener(700) {

    override fun onThrottledClick(view: View?) {
        when (kind) {
            0 -> onCombinedSkuOrderClick(view)
            1 -> onInstallmentButtonClick(view)
            2 -> onOrderSummaryClick(view)
            3 -> onUsAddNewPayment(view)
            4 -> onUsAddNewPaymentCopy(view)
            5 -> onPaymentAddNewPayment(view)
            else -> super.onThrottledClick(view)
        }
    }

    /**
     * Takes the first button in the list under paymentMethods.renderData. Only if that lookup
     * yields null does it try the list under ospPlaceOrderButton. A null billInfoData or a null
     * link in both chains returns null.
     */
    private fun recommendInstallmentButton(billInfoData: BillInfoData?): InstallmentButtonInfo? {
        val firstInstallmentButton = billInfoData?.paymentMethods?.renderData?.paymentPlaceOrderButton?.recommendInstallmentButton?.installmentButtonList?.let {
            ListUtils10.firstElement(it)
        }
        if (firstInstallmentButton != null) return firstInstallmentButton
        return billInfoData?.ospPlaceOrderButton?.paymentPlaceOrderButton?.recommendInstallmentButton?.installmentButtonList?.let {
            ListUtils10.firstElement(it)
        }
    }

    private fun onCombinedSkuOrderClick(view: View?) {
        if (view == null) return
        
        val host = this.host as CombinedSkuOrderSubmitBottomWidget
        // Tracking and order creation happen only when this region check passes; otherwise the
        // click has no effect.
        if (OrderSubmitUtils.isSaRegionWithSubmitVersion()) {
            OrderSubmitAssemViewModel.trackSubmitClick(
                host.getOrderSubmitViewModel(), "order_summary", null, 6
            )
            host.withState(host.getOrderSubmitViewModel(), CreateOrderState(host, 41))
        }
    }

    private fun onInstallmentButtonClick(view: View?) {
        if (view == null) return
        
        val host = this.host as OrderSubmitBottomAssemWidget
        val dataChannel = host.getOrderSubmitVM().dataChannel
        // If there is no recommended button, the whole click is ignored, including the label and
        // state updates at the end.
        val installmentButton = this.recommendInstallmentButton(dataChannel) ?: return
        
        val paymentMethodId = installmentButton.paymentMethodId
        // This id switches to a different matching rule: match by method id alone, with no cache
        // fallback and no extraFlagC marking.
        val isPipoBnpl = paymentMethodId == "pm_pi_ins_pipobnpl_c_d"
        
        var targetPaymentInfo: PaymentInfo? = null
        var selectedInstallment: InstallmentPlan? = null
        var installmentMethod: PaymentMethod?
        
        if (isPipoBnpl) {
            // Requires a non-empty id equal to the stored method's id, and the first match wins.
            installmentMethod = dataChannel?.paymentMethods?.storedMethods?.firstOrNull {
                StringUtils3.isNotEmpty(paymentMethodId) && paymentMethodId == it.id
            }
        } else {
            // A stored method qualifies when its token matches (or it has none) and it offers the recommended plan
            installmentMethod = dataChannel?.paymentMethods?.storedMethods?.firstOrNull { method ->
                if (method.token != installmentButton.token && !method.token.isNullOrEmpty()) {
                    return@firstOrNull false
                }
                // A method with no token, or a token equal to the button's, still needs at least
                // one installment plan to qualify.
                val installmentPlans = method.installmentInfo?.installmentPlans
                if (installmentPlans.isNullOrEmpty()) {
                    return@firstOrNull false
                }
                // A plan matches when its tenure and id equal the button's and either its price
                // version id equals the one on renderData's recommended button or its option id
                // equals the button's. Example: tenure 3 and plan id equal, price version
                // different, option id equal, so the plan qualifies.
                installmentPlans.any {
                    it.tenure == installmentButton.tenure &&
                        (it.paymentPriceVersionId == dataChannel?.paymentMethods?.renderData?.paymentPlaceOrderButton?.recommendInstallmentButton?.paymentPriceVersionId ||
                            it.installmentOptionId == installmentButton.installmentOptionId) &&
                        it.id == installmentButton.installmentPlanId
                }
            }
            
            if (installmentMethod != null) {
                // The flag is set on the method object that was found in the data channel's stored
                // list.
                installmentMethod.extraFlagC = true
            } else {
                // Fall back to the cached payment infos
                val paymentInfo = PaymentCacheHelper.getPaymentInfos(null).firstOrNull {
                    it.paymentMethod?.extraText == installmentButton.token &&
                    it.paymentMethod?.installmentInfo?.installmentPlans?.any {
                        it.tenure == installmentButton.tenure && 
                        it.id == installmentButton.installmentPlanId
                    } == true
                }
                
                if (paymentInfo != null) {
                    paymentInfo.paymentMethod?.extraFlagC = true
                    installmentMethod = paymentInfo.paymentMethod
                }
            }
        }
        
        // When nothing matched, no order is created or submitted, and targetPaymentInfo stays null
        // for the label logic below.
        if (installmentMethod != null) {
            // On the pay-later path no plan was checked when the method was picked, so
            // selectedInstallment can be null here.
            selectedInstallment = installmentMethod.installmentInfo?.installmentPlans?.firstOrNull {
                it.tenure == installmentButton.tenure &&
                it.id == installmentButton.installmentPlanId
            }
            
            // submitOrder uses the payment info returned here, so the two calls must stay in this
            // order.
            targetPaymentInfo = OrderSubmitAssemViewModel.createInstallmentOrder(
                host.getOrderSubmitVM(), installmentMethod, selectedInstallment, null, "installment click", null, 20
            )
            
            OrderSubmitAssemViewModel.submitOrder(
                host.getOrderSubmitVM(), targetPaymentInfo, false, false, null, null, false, false, false, 220
            )
        }
        
        if (isPipoBnpl) {
            val buttonView = host.getInstallmentButton()
            host.pendingTotalPriceLabel = "pay_later"
            host.withState(host.getOrderSubmitVM(), ActionCallback2(host, buttonView, 62))
            
            // Only when an order was created is its payment method id also written into the view
            // model state.
            if (targetPaymentInfo != null) {
                val paymentMethodId = targetPaymentInfo.paymentMethod?.id
                if (paymentMethodId != null) {
                    host.getOrderSubmitVM().setState(InboxKeyFilter(paymentMethodId, 13))
                }
            }
        } else {
            if (EcomOspInstallmentRecomendDuoButtonSettings.get().enableDuoButton) {
                // The label records whether a matching method led to an order: cci_free_pay when
                // targetPaymentInfo is non-null, otherwise cci_free_info.
                host.pendingTotalPriceLabel = if (targetPaymentInfo != null) "cci_free_pay" else "cci_free_info"
                host.getOrderSubmitVM().setState(StateFactory.create(246))
            }
        }
    }

    private fun onOrderSummaryClick(view: View?) {
        if (view == null) return
        
        val host = this.host as USHalfPageOrderSummaryFragment
        EventDispatcher3.dispatch(view, ClickEventBuilder(), StateFactory.create(15))
        // The cache key is cleared on every click, before either branch runs.
        host.getViewModel48().cacheKey = ""
        
        val clickEventDispatcher = host.getViewModel48().clickDispatcher
        // With a dispatcher, the combined-SKU summary is dispatched only while the summary is not
        // already visible. Without one, a loading state is set instead. summaryCallback runs in
        // every case.
        if (clickEventDispatcher != null) {
            if (!host.getViewModel48().summaryVisible) {
                clickEventDispatcher.dispatch(CashierTarget.COMBINED_SKU_SUMMARY)
            }
        } else {
            host.getViewModel48().setState(LoadingState(true, 18))
        }
        
        host.summaryCallback.invoke()
    }

    private fun onUsAddNewPayment(view: View?) {
        if (view == null) return
        
        val host = this.host as USPaymentInfoCell
        host.showAddPaymentPage(host.itemView.getContext())
        EventTracker25.trackEventWithParams(
            EventTracker25,
            "add_new_payment", 
            host.viewModel().buildPaymentParams(false), 
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 261372
        )
    }

    /**
     * Performs the same steps as onUsAddNewPayment: it opens the add-payment page, then logs
     * add_new_payment.
     */
    private fun onUsAddNewPaymentCopy(view: View?) {
        if (view == null) return
        
        val host = this.host as USPaymentInfoCell
        host.showAddPaymentPage(host.itemView.getContext())
        EventTracker25.trackEventWithParams(
            EventTracker25,
            "add_new_payment", 
            host.viewModel().buildPaymentParams(false), 
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 261372
        )
    }

    private fun onPaymentAddNewPayment(view: View?) {
        if (view == null) return
        
        val host = this.host as PaymentInfoCell2
        val context = host.itemView.getContext()
        // Unlike the US cell, this host's showAddPaymentPage also receives the clicked view.
        host.showAddPaymentPage(context, view, null)
        EventTracker25.trackEventWithParams(
            EventTracker25,
            "add_new_payment", 
            host.viewModel().buildPaymentParams(false), 
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 261372
        )
    }
}
