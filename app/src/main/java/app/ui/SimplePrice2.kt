/*
 * Carries a single price as display text, an amount in micros and a currency code.
 */
package app.ui

data class SimplePrice(
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String
) {
    /**
     * Prints under the label Price, the same label PricingPhase uses.
     */
    override fun toString(): String =
        "Price(formattedPrice=$formattedPrice, priceAmountMicros=$priceAmountMicros, " +
            "priceCurrencyCode=$priceCurrencyCode)"
}
