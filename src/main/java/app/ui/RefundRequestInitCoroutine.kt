/*
 * Sets the refund request state to its incomplete form, derived from the current refundRequest.
 * Trace calls that share one label wrap the update.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierViewModel

internal class RefundRequestInitCoroutine(private val viewModel: RefundCashierViewModel) {
    suspend operator fun invoke() {
        TraceLogger.begin("RefundCashierViewModel@2a78.requestRefund\$2\$2\$1\$1")
        viewModel.setState { copy(refundRequest = refundRequest.incomplete()) }
        TraceLogger.end("RefundCashierViewModel@2a78.requestRefund\$2\$2\$1\$1")
    }
}
