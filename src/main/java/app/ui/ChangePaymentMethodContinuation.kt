/*
 * Switches the order-submit view model to a newly chosen payment method as a suspend extension. It
 * resolves the effective payment info, logs it, drops pending actions tied to the defer tag,
 * applies the method and derives price-check values. It then takes one of two branches depending
 * on fromOsp. Each branch dispatches an action, pushes a reducer into state and refreshes bill
 * info, but only the non-OSP branch may first wait for a new bill info request.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

suspend fun OrderSubmitAssemViewModel.changePaymentMethod(
    fromOsp: Boolean,
    paymentInfo: PaymentInfo?,
    selectedPaymentInfo: PaymentInfo?,
    deferTag: String?,
    forceRefresh: Boolean,
    triggerPopup: Boolean,
    isRecursive: Boolean,
    isOsp: Boolean
) {
    TraceSection.begin("OrderSubmitAssemViewModel@f79d.changePaymentMethod\$1")
    // Recorded on the view model before the payment info is resolved and applied.
    this.fromOspFlag = fromOsp
    // realPaymentInfo is what gets applied, priced and refreshed below, while paymentInfo is only
    // used for the debug check, the dispatched actions and the reducers.
    val realPaymentInfo = resolveRealPaymentInfo(paymentInfo, fromOsp, selectedPaymentInfo)
    PaymentLogger2.log(
        StringBuilderUtils.finish(
            StringBuilderUtils.newStringBuilder()
                .append("realPaymentInfo id:")
                .append(realPaymentInfo?.paymentMethod?.id)
                .append(", creditInfo: ")
                .append(realPaymentInfo?.creditInfo)
        )
    )
    // A null or empty tag skips the removal; otherwise entries of pendingActions matching the tag
    // filter are removed.
    deferTag?.takeIf { it.isNotEmpty() }?.let { tag ->
        ListUtils8.removeMatching(pendingActions, InboxKeyFilter(tag, 11), true)
    }
    // Extra debug logging runs for this one payment method id only, and a null paymentInfo simply
    // fails the comparison.
    if (paymentInfo?.paymentMethod?.id == "pm_pi_ins_pipobnpl_c_d") {
        IconFactory.logPaymentMethodDebug(
            paymentInfo.paymentMethod,
            StringBuilderUtils.finish(
                StringBuilderUtils.newStringBuilder()
                    .append("osp change payment method, ")
                    .append(fromOsp)
            )
        )
    }
    OrderSubmitAssemViewModel.applyPaymentMethod(this, realPaymentInfo, forceRefresh, false, true, false)
    // Returns a triple whose parts are unpacked below and handed, together with realPaymentInfo,
    // to whichever reducer the branch uses.
    val priceCheckResult = IconFactory.getPriceVersionCheckResult(
        realPaymentInfo,
        true,
        this.billInfoData?.paymentMethods,
        true
    )
    val hasPriceInfo = priceCheckResult.first
    val installmentInfo = priceCheckResult.second
    val discountInfo = priceCheckResult.third
    if (fromOsp) {
        eventBus.dispatch(ActionCallback2(this, paymentInfo, 116))
        setState(
            PaymentInfoStateReducer(
                this, realPaymentInfo,
                installmentInfo, hasPriceInfo, discountInfo, paymentInfo, currentPageId
            )
        )
        OrderSubmitAssemViewModel.refreshBillInfo(
            this, realPaymentInfo, triggerPopup, false,
            "change_payment_method from osp", isOsp, true, isRecursive
        )
    } else {
        // The reload flag and reason are set whether or not the bill info request below is
        // actually made.
        this.reloadPending = true
        this.reloadReasons?.add("change_payment")
        val shouldDisableReload = SettingsProvider.getPrimaryProvider()
            .getBoolean(31744, "ec_osp_disable_reload_bill_info", true, false)
        val needReloadBillInfo = realPaymentInfo?.paymentMethod?.shouldReloadBillInfo == true
        // The request is skipped only when the setting is on and the method does not ask for a
        // reload. For example, setting true with shouldReloadBillInfo false skips it, while
        // setting false always requests.
        if (!shouldDisableReload || needReloadBillInfo) {
            val requestResult = OrderSubmitAssemViewModel.requestBillInfoAsync(
                this, true, false, null, false, false, false, null, null, null, false, null, null,
                ChangeInfo(ChangeType.ADD_NEW_PAYMENT.value, null, null, null), null, null, null, null, null, null, null
            )
            // Suspends until the request completes, so the action and state update below run after
            // it; a null result means there is nothing to wait for.
            requestResult?.await()
        }
        eventBus.dispatch(ActionCallback2(this, paymentInfo, 117))
        setState(
            PaymentInfoStateReducerAlt(
                this, realPaymentInfo,
                installmentInfo, hasPriceInfo, discountInfo, paymentInfo, currentPageId
            )
        )
        // Unlike the OSP branch, the isOsp argument is not forwarded here and false is passed in
        // its place.
        OrderSubmitAssemViewModel.refreshBillInfo(
            this, realPaymentInfo, triggerPopup, false,
            "change_payment_method not from osp", false, true, isRecursive
        )
    }
    TraceSection.end("OrderSubmitAssemViewModel@f79d.changePaymentMethod\$1")
}
