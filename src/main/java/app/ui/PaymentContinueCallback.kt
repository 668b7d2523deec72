/*
 * Resumes order submission once a check reports back with a pass flag and an optional event
 * string. It sends "ec_payment_continue" with an empty JSON body when the event center service is
 * available, then records and logs a pass. Finally it submits by the same new-flow or old-flow
 * split as the payment action.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import kotlin.jvm.functions.Function2

class PaymentContinueCallback(
    val viewModel: OrderSubmitAssemViewModel,
    val context: Context?,
    val autoSave: Boolean?,
    val source: String?,
    val index: Int?,
    val startTimeMs: Long,
) : Function2<Boolean, String?, Unit> {
    override fun invoke(
        passed: Boolean,
        event: String?,
    ) {
        IEventCenter::class.java.pluggableSpi()?.sendEvent("ec_payment_continue", "{}")
        if (passed) {
            // ECPaymentHelper.start reads this flag, so later EC attempts start with the check
            // already passed.
            this.viewModel.isRiskPassed = true
            EventTracker25.logEvent("riplay_agree", extra = event)
        }
        if (this.viewModel.selection.isNewFlow) {
            OrderSubmitAssemViewModel.submitDirect(this.viewModel, this.context, this.autoSave)
        } else {
            this.viewModel.submitWithPayment(this.context, this.source, this.autoSave, this.index, this.startTimeMs)
        }
    }
}
