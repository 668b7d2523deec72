/*
 * Writes a failed basic-info response into the refund cashier state, with the update placed
 * between trace calls that share one label.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.refund.api.model.RefundCashierBasicInfoWrapper
import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierViewModel
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse

internal class CashierBasicInfoFailureCoroutine(private val viewModel: RefundCashierViewModel, private val response: ApiResponse<BaseResponse<RefundCashierBasicInfoWrapper>>) {
    suspend operator fun invoke() {
        TraceLogger.begin("RefundCashierViewModel@2a78.requestCashierBasicInfo\$2\$2\$1\$2")
        // The new value comes from the response alone, not from the previous basicInfo, so any
        // earlier value is replaced.
        viewModel.setState { copy(basicInfo = response.toFailure()) }
        TraceLogger.end("RefundCashierViewModel@2a78.requestCashierBasicInfo\$2\$2\$1\$2")
    }
}
