/*
 * Marks the refund cashier's basic-info state as incomplete, with trace begin and end calls around
 * the update that share one label.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierViewModel

internal class CashierBasicInfoInitCoroutine(private val viewModel: RefundCashierViewModel) {
    suspend operator fun invoke() {
        TraceLogger.begin("RefundCashierViewModel@2a78.requestCashierBasicInfo\$2\$1")
        // incomplete() is derived from the current basicInfo.
        viewModel.setState { copy(basicInfo = basicInfo.incomplete()) }
        TraceLogger.end("RefundCashierViewModel@2a78.requestCashierBasicInfo\$2\$1")
    }
}
