/*
 * Carries the inputs of one pay flow; only fallbackTask can be reassigned.
 */
package app.ui

class PayMethodTask(
    val paymentHandler: CashierPayHandler,
    val payToken: String,
    val onMessage: (String) -> Unit,
    val target: ActionTarget2,
    var fallbackTask: PayListener
) : PayFlowBase() {

}
