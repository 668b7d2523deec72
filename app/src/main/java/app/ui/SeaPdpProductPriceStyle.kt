/*
 * Holds optional colors for each part of the price view, and a null field leaves that part's
 * current color unchanged when the style is applied.
 */
package app.ui

data class SeaPdpProductPriceStyle(
    val discountTextColor: Int? = null,
    val discountBgColor: Int? = null,
    val realPriceIntervalTipTextColor: Int? = null,
    val realPriceCurrencySymbolTextColor: Int? = null,
    val realPriceOrAmountNumberTextColor: Int? = null,
    val couponIconColor: Int? = null,
    val originalPriceTextColor: Int? = null
)
