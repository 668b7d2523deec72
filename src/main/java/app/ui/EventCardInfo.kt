/*
 * Describes a room's live event card with its pin availability and unpin reason; equality and
 * hashing use only the event id and message create time, so infos for the same message match
 * across rooms and pin states.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.LiveEventMessage

data class EventCardInfo(
    val roomId: Long,
    val liveEventMessage: LiveEventMessage?,
    val pinAvailable: Boolean,
    val unPinReason: UnPinReason,
) {
    /**
     * Builds an empty info for a room: no message, pinning unavailable, reason NULL.
     */
    constructor(roomId: Long) : this(
        roomId = roomId,
        liveEventMessage = null,
        pinAvailable = false,
        unPinReason = UnPinReason.NULL,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is EventCardInfo) {
            val liveEventMessageId = liveEventMessage?.card?.event?.eventId
            val otherLiveEventMessageId = other.liveEventMessage?.card?.event?.eventId
            // Without a message, this info equals only itself, even when the other info is also
            // empty.
            if (liveEventMessage != null &&
                liveEventMessageId == otherLiveEventMessageId &&
                liveEventMessage?.baseMessage?.createTime == other.liveEventMessage?.baseMessage?.createTime
            ) {
                return true
            }
        }

        return false
    }

    override fun hashCode(): Int {
        val liveEventMessageId = liveEventMessage?.card?.event?.eventId
        val createTime = liveEventMessage?.baseMessage?.createTime
        // Uses the same two keys as equals, and infos with no message all hash to 0.
        return 31 * (liveEventMessageId?.hashCode() ?: 0) + (createTime?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "LiveEventDescCardInfo(roomId=$roomId, liveEventMessage=$liveEventMessage, pinAvailable=$pinAvailable, unPinReason=$unPinReason)"
}
