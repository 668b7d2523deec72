/*
 * Payment error result with a retry flag; resultCode overrides a PaymentResult3 property directly.
 */
package app.ui

data class RetryableErrorOperationResult(
    override val resultCode: Int,
    val resultMessage: String,
    val canRetry: Boolean
) : PaymentResult3 {
    override fun getResultDetail() = resultMessage

    override fun toString() = "Error(resultCode=$resultCode, resultMessage=$resultMessage, canRetry=$canRetry)"
}
