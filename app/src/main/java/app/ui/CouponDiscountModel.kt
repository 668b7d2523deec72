/*
 * Immutable value holding a coupon discount's type code, flag, amount and extra text.
 */
package app.ui

data class CouponDiscountModel(
    val type: Int,
    val flag: String,
    val amount: String,
    val extra: String
) {
    override fun toString(): String =
        "EcSearchCardCouponDiscountModel(type=$type, flag=$flag, amount=$amount, extra=$extra)"
}
