/*
 * Maps bind-result events to view model state the same way as the primary callback, but with early
 * returns. A null failure message or missing view model leaves the state untouched; otherwise
 * show, dismiss and failure set default, null and failed states.
 */
package app.ui

internal class PaymentSheetCallbackSecondary(private val host: PaymentMethodView2) : BindResultListener {
    override fun onShow() {
        val vm = host.paymentViewModel ?: return
        vm.setState { copy(extendEcoBindResultState = BindResultDefaultState()) }
    }

    override fun onDismiss() {
        val vm = host.paymentViewModel ?: return
        vm.setState { copy(extendEcoBindResultState = null) }
    }

    override fun onFailed(failureMessage: String?) {
        if (failureMessage == null) return
        val vm = host.paymentViewModel ?: return
        vm.setState { copy(extendEcoBindResultState = BindResultFailedState(failureMessage)) }
    }
}
