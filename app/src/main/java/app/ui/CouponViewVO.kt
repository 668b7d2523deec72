/*
 * Holds the display fields for one coupon; every field is nullable but has no default, so each
 * must be passed.
 */
package app.ui

data class CouponViewVO(
    val selected: Boolean?,
    val discountText: String?,
    val thresholdText: String?,
    val validTimeText: String?,
    val buttonText: String?,
    val promotionReductionType: Int?,
    val daInfo: String?,
)
