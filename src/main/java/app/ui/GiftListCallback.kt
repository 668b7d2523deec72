/*
 * Declares the operations the gift grid adapter delegates to its host: state queries, sending,
 * toasts, risk data, click reporting, and page and height notifications.
 */
package app.ui

import com.bytedance.android.livesdk.gift.model.RiskCtl
import kotlin.jvm.internal.AwS553S0100000_26

interface GiftListCallback {
    fun isOpen(): Boolean
    fun setBusy(busy: Boolean)
    fun sendGift(giftId: Long, x: Float, y: Float, type: Int, heartMode: Boolean, sendMode: AwS553S0100000_26)
    fun isLocked(): Boolean
    fun onPageChanged(pageIndex: Int)
    fun updateHeight(height: Int, duration: Int)
    fun getRiskControl(): RiskCtl?
    fun clearToast()
    fun reportGiftClick(item: BaseGiftItem2<*>?, source: String?, extra: String?)
}
