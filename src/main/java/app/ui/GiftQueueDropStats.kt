/*
 * Keeps separate per-type tallies of sent and dropped gift messages. countMessage feeds the
 * tallies, and reportDrop reads one set of them. It posts an anchor or self drop notice when the
 * reason matches, then sends the analytics event.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting

/**
 * Counts small, big and sticker gift messages and reports them as a gift_queue_drop_msg event.
 */
internal class GiftQueueDropStats {
    var totalCount: Int = 0
    var intervalCount: Int = 0
    var windowCount = 0
    var minCount = 0
    var peakCount = 0
    var smallGiftSent = 0
    var bigGiftSent = 0
    var stickerGiftSent = 0
    var smallGiftDropped = 0
    var bigGiftDropped = 0
    var stickerGiftDropped = 0
    var statsEnabled = true

    /**
     * The type codes are 1, 2 and 4; any other type, including NONE_TYPE, changes no tally.
     */
    fun countMessage(type: Int, isSent: Boolean) {
        if (isSent) {
            if (type == TYPE_SMALL_GIFT) {
                smallGiftSent++
            } else if (type == TYPE_BIG_GIFT) {
                bigGiftSent++
            } else if (type == TYPE_STICKER_GIFT) {
                stickerGiftSent++
            }
        } else if (type == TYPE_SMALL_GIFT) {
            smallGiftDropped++
        } else if (type == TYPE_BIG_GIFT) {
            bigGiftDropped++
        } else if (type == TYPE_STICKER_GIFT) {
            stickerGiftDropped++
        }
    }

    /**
     * applyFilter picks the dropped tallies, otherwise the sent ones, and nothing is reported when
     * all three are zero. For example, reason "_anchor" with 3 small and 1 big dropped gives event
     * gift_queue_drop_msg_anchor and AnchorDropEvent(4).
     */
    fun reportDrop(reason: String, applyFilter: Boolean) {
        val eventName = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("gift_queue_drop_msg").append(reason))
        val smallCount: Int
        val bigCount: Int
        val stickerCount: Int
        if (applyFilter) {
            smallCount = smallGiftDropped
            bigCount = bigGiftDropped
            stickerCount = stickerGiftDropped
        } else {
            smallCount = smallGiftSent
            bigCount = bigGiftSent
            stickerCount = stickerGiftSent
        }

        if (smallCount == 0 && bigCount == 0 && stickerCount == 0) {
            return
        }

        if (reason == "_anchor") {
            GiftMessageNotifier.notify(AnchorDropEvent(smallCount + bigCount + stickerCount))
        } else if (reason == "_self") {
            GiftMessageNotifier.notify(SelfDropEvent(smallCount + bigCount + stickerCount))
        }

        val event = EventFactory.createEvent(eventName)
        event.putValue(smallCount, "small_gift_msg_total")
        event.putValue(bigCount, "big_gift_msg_total")
        event.putValue(stickerCount, "sticker_gift_msg_total")
        // The reason field is always quit_room, whatever reason string was passed in.
        event.putValue("quit_room", "reason")
        // Event names that the reduction setting marks go through dispatchEvent plus reportEvent;
        // all others use send.
        if (BuriedFieldReductionSetting.isBuriedField(event.eventName)) {
            event.dispatchEvent()
            event.reportEvent()
        } else {
            event.send()
        }
    }

    companion object {
        const val NONE_TYPE = 0
        private const val TYPE_SMALL_GIFT = 1
        private const val TYPE_BIG_GIFT = 2
        private const val TYPE_STICKER_GIFT = 4
    }
}
