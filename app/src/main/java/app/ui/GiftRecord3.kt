/*
 * Holds one gift send as its ids, the gift model and its message, with a toString that prints all
 * four fields under the name Record.
 */
package app.ui

import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.message.GiftMessage

data class GiftRecord3(
    val giftId: Long,
    val uniqueId: String,
    val gift: Gift,
    val msg: GiftMessage
) {
    override fun toString(): String =
        "Record(giftId=$giftId, uniqueId=$uniqueId, gift=$gift, msg=$msg)"
}
