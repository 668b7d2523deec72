/*
 * Stores a refund response as a success in the refund request state, between trace calls that
 * share one label.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierViewModel
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse

internal class RefundResponseCoroutine(private val viewModel: RefundCashierViewModel, private val response: ApiResponse<BaseResponse<Any?>>) {
    suspend operator fun invoke() {
        TraceLogger.begin("RefundCashierViewModel@2a78.requestRefund\$2\$2\$1\$2")
        // The response goes straight to toSuccess() without a check here, and the previous
        // refundRequest is replaced. The body type is Any?, so no payload shape is assumed.
        viewModel.setState { copy(refundRequest = response.toSuccess()) }
        TraceLogger.end("RefundCashierViewModel@2a78.requestRefund\$2\$2\$1\$2")
    }
}
