/*
 * Refreshes the order page's payment state when the page resumes. It first refreshes a stale
 * payment cache and clears the cached recommended methods. It then resets each method's
 * availability from its extra availability. If no method is selected but a refresh is pending, it
 * sets a fallback credit method. It drops install-tip-only methods from the model's list and
 * unselects such a method. Finally it asks the model to refresh payment info, flagged as coming
 * from resume.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

// Restores payment method availability and refreshes the payment info when the order page resumes
class ResumeRefreshPaymentListCoroutine(
    private val model: OrderSubmitAssemViewModel
) {
    suspend fun run() {
        TraceLogger.begin("OrderSubmitAssemViewModel@f79d.resumeRefreshPaymentList\$1\$1")
        PaymentCacheHelper.refreshCacheIfStale()
        val billInfo = model.billInfoData
        val methodsData = billInfo?.paymentMethods
        // Clearing this cache means recommended methods are worked out again, not reused from
        // before the pause.
        methodsData?.recommendMethodsCache = null
        val paymentMethods = billInfo?.paymentMethods
        if (paymentMethods != null) {
            for (payment in paymentMethods.filterPaymentMethods()) {
                val extra = payment.extraAvailability
                if (extra != null) {
                    // Methods without extra availability keep their current availability.
                    payment.availability = extra.copy(extra.isAvailable, extra.unavailableCode, extra.unavailableReason, extra.unavailablePopupTitle, extra.statusCode)
                }
            }
        }
        val currentInfo = model.paymentInfo
        // The fallback is set only when nothing is selected and the payment info reports a pending
        // refresh. If the bill has no credit method, the fallback becomes null.
        if (currentInfo != null && currentInfo.paymentMethod == null && currentInfo.hasPendingRefresh()) {
            val info = model.paymentInfo
            if (info != null) {
                val method = model.billInfoData?.paymentMethods?.creditPaymentMethod
                info.fallbackPaymentMethod = method
            }
        }
        // Survivors are collected in a new list rather than removed through the iterator. For
        // example, [A, B (install-tip-only), C] yields [A, C].
        val iterator = model.methodList.iterator()
        val filtered = mutableListOf<PaymentMethod>()
        while (iterator.hasNext()) {
            val payment = iterator.next()
            val extra = payment.extraAvailability
            if (extra != null) {
                payment.availability = extra.copy(extra.isAvailable, extra.unavailableCode, extra.unavailableReason, extra.unavailablePopupTitle, extra.statusCode)
            }
            if (!PaymentMethod.isInstallTipOnly(payment)) {
                filtered.add(payment)
            }
        }
        val latestInfo = model.paymentInfo
        val method = latestInfo?.paymentMethod
        // A selection that was just filtered out of the list is cleared too, so the selection
        // never points at a method missing from the list.
        if (method != null && PaymentMethod.isInstallTipOnly(method)) {
            val info = model.paymentInfo
            if (info != null) {
                info.paymentMethod = null
            }
        }
        // The list object the model holds is cleared and refilled in place, not replaced, so any
        // holder of the same list sees the filtered contents.
        model.methodList.clear()
        model.methodList.addAll(filtered)
        model.refreshPaymentInfo(model.paymentInfo, fromResume = true)
        TraceLogger.end("OrderSubmitAssemViewModel@f79d.resumeRefreshPaymentList\$1\$1")
    }
}
