/*
 * Marks the refund request state as failed, built from its current value. Unlike the basic-info
 * error path, no throwable is passed to fail.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierViewModel

internal class RefundRequestErrorCoroutine(private val viewModel: RefundCashierViewModel) {
    suspend operator fun invoke() {
        TraceLogger.begin("RefundCashierViewModel@2a78.requestRefund\$2\$2\$2\$1")
        viewModel.setState { copy(refundRequest = refundRequest.fail()) }
        TraceLogger.end("RefundCashierViewModel@2a78.requestRefund\$2\$2\$2\$1")
    }
}
