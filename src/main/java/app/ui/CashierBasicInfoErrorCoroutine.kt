/*
 * Records a thrown error on the refund cashier's basic-info state, with the update placed between
 * trace begin and end calls that use one label.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierViewModel

internal class CashierBasicInfoErrorCoroutine(private val viewModel: RefundCashierViewModel, private val error: Throwable) {
    suspend operator fun invoke() {
        TraceLogger.begin("RefundCashierViewModel@2a78.requestCashierBasicInfo\$2\$2\$2\$1")
        // fail(error) builds on the current basicInfo value, so the error is added to what that
        // state already held.
        viewModel.setState { copy(basicInfo = basicInfo.fail(error)) }
        TraceLogger.end("RefundCashierViewModel@2a78.requestCashierBasicInfo\$2\$2\$2\$1")
    }
}
