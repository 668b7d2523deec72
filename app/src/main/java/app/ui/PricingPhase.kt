/*
 * Describes one pricing phase: display price, amount in micros with its currency code, billing
 * period, number of billing cycles and recurrence mode.
 */
package app.ui

data class PricingPhase(
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val billingPeriod: String,
    val billingCycleCount: Int,
    val recurrenceMode: Int
) {
    /**
     * The printed label reads Price rather than PricingPhase, so log lines show that name.
     */
    override fun toString(): String =
        "Price(formattedPrice=$formattedPrice, priceAmountMicros=$priceAmountMicros, " +
            "priceCurrencyCode=$priceCurrencyCode, billingPeriod=$billingPeriod, " +
            "billingCycleCount=$billingCycleCount, recurrenceMode=$recurrenceMode)"
}
