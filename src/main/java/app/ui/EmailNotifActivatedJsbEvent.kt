/*
 * Event payload with a mode and two flags, where cashback percent, vouchers, bind type and trigger
 * position may be null.
 */
package app.ui

import webcast.api.profit.IapListResult

data class EmailNotifActivatedJsbEvent(
    val mode: String,
    val success: Boolean,
    val delayVoucher: Boolean,
    val cashbackPercent: Int?,
    val voucherList: List<IapListResult.VoucherItem>?,
    val bindType: String?,
    val triggerPosition: String?
)
