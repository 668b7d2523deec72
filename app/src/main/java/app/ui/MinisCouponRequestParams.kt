/*
 * Bundles the four non-null string fields of a coupon request.
 */
package app.ui

data class MinisCouponRequestParams(
    val reqId: String,
    val creativeId: String,
    val discountRate: String,
    val couponToken: String,
)
