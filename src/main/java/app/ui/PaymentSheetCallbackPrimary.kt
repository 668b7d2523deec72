/*
 * Forwards bind-result sheet events into the host's payment view model state: show sets a default
 * state, dismiss clears it, and a non-null failure message sets a failed state. A null view model
 * skips each update.
 */
package app.ui

internal class PaymentSheetCallbackPrimary(private val host: PaymentMethodView2) : BindResultListener {
    override fun onShow() {
        val vm = host.paymentViewModel
        if (vm != null) vm.setState { copy(extendEcoBindResultState = BindResultDefaultState()) }
    }

    override fun onDismiss() {
        val vm = host.paymentViewModel
        if (vm != null) vm.setState { copy(extendEcoBindResultState = null) }
    }

    override fun onFailed(message: String?) {
        if (message == null) return
        val vm = host.paymentViewModel ?: return
        vm.setState { copy(extendEcoBindResultState = BindResultFailedState(message)) }
    }
}
