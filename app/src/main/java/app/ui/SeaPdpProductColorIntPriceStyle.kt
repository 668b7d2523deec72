/*
 * Holds optional integer colors and a font value for price, discount and coupon elements; every
 * field defaults to null.
 */
package app.ui

data class SeaPdpProductColorIntPriceStyle(
    val discountTextColor: Int? = null,
    val discountBgColor: Int? = null,
    val realPriceTextColor: Int? = null,
    val couponIconColor: Int? = null,
    val originalPriceTextColor: Int? = null,
    val intervalRealPriceFont: Int? = null
)
