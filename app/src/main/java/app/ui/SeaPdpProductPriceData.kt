/*
 * Carries the strings and coupon flag that bindData shows, where a null or blank string hides its
 * part.
 */
package app.ui

data class SeaPdpProductPriceData(
    val discount: String? = null,
    val realPriceIntervalTip: String? = null,
    val realPrice: String? = null,
    val showCouponIcon: Boolean = false,
    val originalPrice: String? = null
)
