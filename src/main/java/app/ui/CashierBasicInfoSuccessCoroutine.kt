/*
 * Stores a successful basic-info response in the refund cashier state, between trace begin and end
 * calls that share one label.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.refund.api.model.RefundCashierBasicInfoWrapper
import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierViewModel
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse

internal class CashierBasicInfoSuccessCoroutine(private val viewModel: RefundCashierViewModel, private val response: ApiResponse<BaseResponse<RefundCashierBasicInfoWrapper>>) {
    suspend operator fun invoke() {
        TraceLogger.begin("RefundCashierViewModel@2a78.requestCashierBasicInfo\$2\$2\$1\$1")
        // Only basicInfo is set here, and its previous value is discarded, not combined with the
        // response.
        viewModel.setState { copy(basicInfo = response.toSuccess()) }
        TraceLogger.end("RefundCashierViewModel@2a78.requestCashierBasicInfo\$2\$2\$1\$1")
    }
}
