/*
 * Switches the order's payment method and brings the price display and bill info in line with it.
 * The function records whether the call came from the OSP path, then resolves the effective
 * payment info and applies it to the view model. It computes a price-version check result from
 * that info and the cached bill's payment methods. The OSP path updates the display straight away;
 * the other path may first refetch bill info and wait for it. Both paths report the change
 * afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel

internal suspend fun MiniOspViewModel.changePaymentMethod(
    fromOsp: Boolean,
    newPaymentInfo: PaymentInfo?,
    lastInfo: PaymentInfo?,
    subPaymentMethodId: String?
) {
    fromOspFlag = fromOsp
    // realPaymentInfo may be null, and the calls below that use it accept a null value.
    val realPaymentInfo = resolvePaymentInfo(newPaymentInfo, fromOsp, lastInfo)
    PaymentLogger.log("realPaymentInfo id:${realPaymentInfo?.paymentMethod?.id}, creditInfo: ${realPaymentInfo?.creditInfo}")
    // Items are marked only when a non-empty sub-method id is given; only items whose inboxItemKey
    // id equals it are updated.
    if (!subPaymentMethodId.isNullOrEmpty()) {
        itemList.updateItems({ it.inboxItemKey.id == subPaymentMethodId }, true)
    }
    if (newPaymentInfo?.paymentMethod?.id == "pm_pi_ins_pipobnpl_c_d") {
        val paymentMethod = newPaymentInfo?.paymentMethod
        PaymentConstants.helper.logSubPaymentMethod(
            paymentMethod,
            "osp change payment method, $fromOsp"
        )
    }
    applyPaymentInfo(realPaymentInfo)
    val (enableChange, buttonTip, priceVersion) = PaymentConstants.helper.getPriceVersionCheckResult(
        realPaymentInfo,
        true,
        cachedBillInfo?.paymentMethods,
        true
    )
    if (fromOsp) {
        setState(updatePriceVersionDisplay(enableChange, buttonTip, priceVersion))
        reportChange(realPaymentInfo, "change_payment_method from osp")
    } else {
        // With this setting false, bill info is always reloaded; with it true, it is reloaded only
        // when the payment method sets shouldReloadBillInfo.
        val disableReload = SettingsProvider.getInstance().getBoolean(31744, "ec_osp_disable_reload_bill_info", true, false)
        if (!disableReload || (realPaymentInfo != null && realPaymentInfo.paymentMethod?.shouldReloadBillInfo == true)) {
            // The fetch is awaited, so the display update and the report below see the reloaded
            // bill.
            fetchBillInfo(
                true, false, changeInfo = ChangeInfo(ChangeType.ADD_NEW_PAYMENT.value, null, null, null)
            ).await()
        }
        setState(updatePriceVersionDisplayAlt(enableChange, buttonTip, priceVersion))
        reportChange(realPaymentInfo, "change_payment_method not from osp")
    }
}
