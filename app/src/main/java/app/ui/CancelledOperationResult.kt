/*
 * Cancelled payment result whose code stays private and is read only through the PaymentResult3
 * getters.
 */
package app.ui

data class CancelledOperationResult(
    private val resultCode: Int,
    val resultMessage: String
) : PaymentResult3 {
    override fun getResultDetail() = resultMessage

    override fun getResultCode() = resultCode

    override fun toString() = "Cancelled(resultCode=$resultCode, resultMessage=$resultMessage)"
}
