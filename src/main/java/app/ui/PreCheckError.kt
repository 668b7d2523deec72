/*
 * Pre-check stage error whose message and code come from the check result's purchaseExtra, else
 * from a default text and -999.
 */
package app.ui

data class PreCheckError(
    val iapPreCheckResult: EnvCheckResult? = null,
    val msgDisplay: String? = null
) : FetchError2(
    message = iapPreCheckResult?.purchaseExtra?.message ?: "Payment pre-check failed",
    msgDisplay
) {
    override fun getStage(): PaymentStage {
        return PaymentStage.PRE_CHECK
    }

    override val errorCode: Int
        get() = iapPreCheckResult?.purchaseExtra?.code?.value ?: -999
}
