/*
 * Keeps per-room live event card state in LongSparseArrays keyed by room id: the pinned card, a
 * parked takedown, a pause bitmask and listeners. updatePinnedCard orders pin and takedown
 * messages by message create time and card start time, then tells listeners about pins,
 * replacements and unpins. Pin and replace notices go out only while the room's mask is 0, but
 * unpin and pin state notices ignore the mask. A close event from the bridge unpins the card of
 * pinnedRoomId.
 */
package app.ui

import android.util.LongSparseArray
import com.bytedance.android.livesdk.model.message.LiveEventMessage
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import java.util.concurrent.CopyOnWriteArrayList

object PinnedEventCardManager : GiftEventListener2 {

    var pinnedRoomId: Long = 0L // 固定目标的房间RoomId
    val dataChannels = LongSparseArray<DataChannel>()
    val messageListeners = LongSparseArray<OnMessageListener>()
    /**
     * Holds the pause reason bits for each room; a room with no entry is not 0, so its pins are
     * stored but not announced.
     */
    val pauseFlags = LongSparseArray<Int>()
    val cardListeners = LongSparseArray<CopyOnWriteArrayList<PinCardListener>>()
    val pinnedCards = LongSparseArray<EventCardInfo>()
    /**
     * Holds one takedown per room that did not remove the current pin, so that a later pin for the
     * same event can be cancelled by it.
     */
    val pendingCards = LongSparseArray<EventCardInfo>()
    val lastCards = LongSparseArray<EventCardInfo>()

    fun getPinnedCard(roomId: Long): EventCardInfo? {
        return pinnedCards.get(roomId)
    }

    fun updatePinnedCard(roomId: Long, card: EventCardInfo) {
        val liveEventMessage = card.liveEventMessage ?: return

        // actionType 1 pins the card, 2 takes it down
        when (liveEventMessage.actionType) {
            1 -> {
                val pendingCard = pendingCards.get(roomId)
                // A parked takedown for the same event that is not older than this pin is dropped, and
                // this pin is not applied.
                if (pendingCard?.liveEventMessage?.card?.event?.eventId == liveEventMessage.card?.event?.eventId &&
                    isNotOlderThan(pendingCard?.liveEventMessage, liveEventMessage)
                ) {
                    pendingCards.remove(roomId)
                    return
                }

                val pinned = getPinnedCard(roomId)
                if (pinned == null) {
                    pinnedCards.put(roomId, card).also {
                        if (pauseFlags.get(roomId) == 0) {
                            cardListeners.get(roomId)?.forEach { it.onPinned(card) }
                        }
                    }
                    return
                }

                // Only a strictly newer message can replace the pin; an equal card, or one with
                // the same create time, is ignored.
                if (pinned == card || isNotOlderThan(pinned.liveEventMessage, liveEventMessage)) {
                    return
                }

                val pinnedStartTime = pinned.liveEventMessage?.card?.cardStartTime ?: 0L
                val cardStartTime = liveEventMessage.card?.cardStartTime ?: 0L
                // A newer message must also have a strictly later card start: with a pinned start
                // of 100 and a new start of 100, the old pin stays. Missing start times count as
                // 0.
                if (pinnedStartTime >= cardStartTime) {
                    return
                }

                pinnedCards.put(roomId, card)
                if (pauseFlags.get(roomId) == 0) {
                    cardListeners.get(roomId)?.forEach { it.onCardReplaced(card) }
                }
            }

            2 -> {
                // With nothing pinned, the takedown is dropped rather than parked.
                val pinnedCard = getPinnedCard(roomId) ?: return
                // Unpins only when the event matches and the takedown is strictly newer than the
                // pinned message.
                if (pinnedCard.liveEventMessage?.card?.event?.eventId == liveEventMessage.card?.event?.eventId &&
                    !isNotOlderThan(pinnedCard.liveEventMessage, liveEventMessage)
                ) {
                    removePinnedCard(roomId, card)
                    return
                }

                val pendingCard = pendingCards.get(roomId)
                if (pendingCard == null) {
                    pendingCards.put(roomId, card)
                    return
                }

                // A parked takedown is replaced only by a strictly newer one.
                if (isNotOlderThan(pendingCard.liveEventMessage, liveEventMessage)) {
                    return
                }

                pendingCards.put(roomId, card)
            }
        }
    }

    /**
     * Missing messages or times count as 0, so a null target gives false against time 5 and true
     * against time 0.
     */
    fun isNotOlderThan(target: LiveEventMessage?, comparison: LiveEventMessage): Boolean {
        val targetTime = target?.baseMessage?.createTime ?: 0L
        val comparisonTime = comparison.baseMessage?.createTime ?: 0L
        return targetTime >= comparisonTime
    }

    fun removePinnedCard(roomId: Long, card: EventCardInfo) {
        pinnedCards.remove(roomId)
        // Notifies with the card passed in, not the stored one, and ignores pause flags.
        cardListeners.get(roomId)?.forEach { it.onUnpinned(card) }
    }

    fun notifyPinStateChanged(room: Long, available: Boolean) {
        val pinnedCard = getPinnedCard(room) ?: return
        // Only the copy carries the new flag; the stored card keeps its own pinAvailable.
        val eventCard = pinnedCard.copy(pinAvailable = available)
        cardListeners.get(room)?.forEach { it.onPinStateChanged(eventCard) }
    }

    fun clearPauseFlag(reason: Int, room: Long) {
        val flags = pauseFlags
        // An absent mask starts from 1, so clearing reason 1 on a fresh room gives 0; a mask of 3
        // cleared of 2 leaves 1 and sends nothing.
        val flag = flags.get(room) ?: 1
        val result = reason.inv() and flag
        pauseFlags.put(room, result)
        if (flags.get(room) == 0) {
            notifyPinStateChanged(room, available = true)
        }
    }

    fun setPauseFlag(reason: Int, room: Long) {
        val flags = pauseFlags
        val flag = flags.get(room) ?: 1
        // A fresh room starts from 1, so setting reason 2 stores 3; the unavailable notice is sent
        // even if those bits were already set.
        flags.put(room, flag or reason)
        notifyPinStateChanged(room, available = false)
    }

    override fun onEvent(event: Js2NativeEvent) {
        if (event.eventName == "live_event_pin_card_close") {
            // Uses the card's own roomId both to delete it and to notify listeners.
            getPinnedCard(pinnedRoomId)?.let { card ->
                removePinnedCard(card.roomId, card)
            }
        }
    }
}
