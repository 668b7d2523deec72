/*
 * A payment event state with error info, an extra map and an optional scene.
 */
package app.ui

data class MinisPaymentFlowResult(
    val state: PaymentEventType,
    val errorInfo: MinisPaymentErrorInfo = MinisPaymentErrorInfo(),
    val extra: HashMap<String, Any> = HashMap(),
    val errorCodeScene: ErrorCodeScene? = null,
)
