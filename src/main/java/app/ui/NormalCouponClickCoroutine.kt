/*
 * Pins the voucher for a normal coupon click inside a trace span.
 */
package app.ui

suspend fun SurpriseVoucherPresenter.onClickByNormalCoupon() {
    TraceLogger.begin("CouponCardClickListener@b2d3.onClickByNormalCoupon\$2")
    pinVoucher()
    TraceLogger.end("CouponCardClickListener@b2d3.onClickByNormalCoupon\$2")
}
