/*
 * Error for the Google Play product fetch stage. Its message prefers the V2 error text, then the
 * V1 footer, then a default, and msgDisplay is passed up as the log text.
 */
package app.ui

data class GpProductFetchError(
    val v1Error: BasePurchaseInfo? = null,
    val v2Error: PurchaseExtra? = null,
    val msgDisplay: String? = null
) : FetchError2(
    message = v2Error?.message ?: if (v1Error != null) v1Error.footer else "Google Play product fetch failed",
    msgDisplay
) {

    /**
     * Detail code of the V1 error, or -999 when there is none.
     * */
    fun getDetailCode(): Int {
        return v1Error?.detailCode ?: -999
    }

    override fun getStage(): PaymentStage {
        return PaymentStage.GP_PRODUCT_FETCH
    }

    /**
     * The V2 code wins over the V1 goalId, and -999 is used when both are absent.
     */
    override val errorCode: Int
        get() = v2Error?.code?.value ?: v1Error?.goalId ?: -999
}
