/*
 * Stores an error built from a basic-info response in the refund cashier state, between trace
 * calls that share one label.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.refund.api.model.RefundCashierBasicInfoWrapper
import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierViewModel
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse

internal class CashierBasicInfoRetryCoroutine(private val viewModel: RefundCashierViewModel, private val response: ApiResponse<BaseResponse<RefundCashierBasicInfoWrapper>>) {
    suspend operator fun invoke() {
        TraceLogger.begin("RefundCashierViewModel@2a78.requestCashierBasicInfo\$2\$2\$1\$3")
        // isRetryable picks the kind of error stored: true gives toRetryableError() and false
        // gives toNonRetryableError(). Either way the old basicInfo is replaced, not built on.
        viewModel.setState { copy(basicInfo = if (response.isRetryable) response.toRetryableError() else response.toNonRetryableError()) }
        TraceLogger.end("RefundCashierViewModel@2a78.requestCashierBasicInfo\$2\$2\$1\$3")
    }
}
