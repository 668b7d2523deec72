/*
 * Handles a click on a normal coupon. The author pins the voucher with a message. For a viewer,
 * action type 7 opens the coupon card and any other type takes the normal-voucher click path.
 * Every path ends with a click report.
 */
package app.ui

/**
 * Suspend body run when a normal coupon on the pop card is clicked.
 */
private class NormalCouponClickCoroutine2(private val presenter: SurpriseVoucherPresenter) {

    suspend operator fun invoke(): Unit {
        TraceLogger.begin("CouponCardClickListener@b2d3.onClickByNormalCoupon\$1")
        val popVoucherType = presenter.cardSlot.popupCard?.popVoucher?.action?.type
        if (presenter.isAuthor) {
            presenter.pinVoucherWithMessage()
        } else {
            if (popVoucherType == 7) {
                val result = try {
                    // Any failure while reading the int setting falls back to 0, which then goes
                    // to showCouponCard.
                    SettingsManager2.getPrimaryProvider().getIntSetting(
                        31744,
                        0,
                        "ec_live_sea_voucher_card_use_type",
                        true
                    )
                } catch (e: Throwable) {
                    0
                }
                presenter.showCouponCard(result, false)
            } else {
                presenter.clickNormalVoucher()
            }
        }
        // Author clicks are reported as "unpin" and viewer clicks as "cta", along with the voucher
        // type, which may be null.
        presenter.reportClickEvent(popVoucherType, if (presenter.isAuthor) "unpin" else "cta")
        TraceLogger.end("CouponCardClickListener@b2d3.onClickByNormalCoupon\$1")
        Unit
    }
}
