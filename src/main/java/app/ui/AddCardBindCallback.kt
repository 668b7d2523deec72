/*
 * Receives bind-card results for the add-card view model. Every result first clears the loading
 * state, then either updates the view model or passes the result on to the bind callback held in
 * the view model's entry params.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardViewModel

class AddCardBindCallback(private val viewModel: CCDCAddCardViewModel) : BindCardCallback {

    /**
     * Set by onCancel; once true, a result of 1 is forwarded instead of setting the source page
     * name.
     */
    private var cancelled: Boolean = false

    override var notified: Boolean = false

    override fun finish(result: Int, message: String?) {
        // priority 4 is the info level
        CashierLogger.getLogger("Cashier").log(4, "add card page bind result: $result, $message")
        viewModel.setLoading(false)
        // Branch order matters: a cancelled result 1 skips the first branch and, not being 3, is
        // forwarded.
        when {
            !cancelled && result == 1 -> viewModel.setSourcePageName(message)
            result == 3 -> viewModel.setStateImmediate { AddCardState.MockCardInfoError }
            else -> viewModel.enterParams?.bindStatusCallback?.finish(result, message)
        }
    }

    override fun onCancel() {
        cancelled = true
        viewModel.enterParams?.bindStatusCallback?.onCancel()
    }

    override fun onLoadingDismiss() {
        viewModel.setLoading(false)
    }

    override fun on3dsComplete() {
        CashierLogger.getLogger("Cashier").log(4, "on3dsComplete")
        viewModel.setStateImmediate { AddCardState.VerificationCompleted }
    }
}
