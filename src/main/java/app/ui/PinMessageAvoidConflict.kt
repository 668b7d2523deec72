/*
 * Turns visibility changes of conflicting slots into interrupting or restoring the room's pinned
 * message through PinMessageManager. The multi-guest layout slots are resolved together from two
 * conflict checks. Every other slot maps to an ability looked up in businessIds.
 */
package app.ui

import com.bytedance.android.live.notify.IBusinessAvoidConflictNotifyService
import com.bytedance.android.livesdk.model.message.AISummaryMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel

class PinMessageAvoidConflict(val room: Room, val channel: DataChannel) :
    AvoidCallback {
    /**
     * Enter and exit are ignored; only visibility changes act on the pin.
     */
    override fun onEnter() {

    }

    override fun onExit() {

    }

    override fun onVisibleChanged(
        business: CardSlot,
        visible: Boolean,
        callback: AvoidConflictCallback
    ) {
        if (PinMessageManager.debugEnabled) {
            Logger.w("[AvoidNotify][PinMessage][onVisibleChanged] business is ${business.slotName}, visible = $visible")
        }
        when (business) {
            CardSlot.multiFloating, CardSlot.multiGrid, CardSlot.multiGuest -> {
                val service = ServiceLocator.getService(IBusinessAvoidConflictNotifyService::class.java)
                val mainConflict = service.checkConflict(
                    channel,
                    listOf(CardSlot.multiFloating, CardSlot.multiGuest)
                )
                val subConflict = service.checkConflict(
                    channel,
                    listOf(CardSlot.multiGrid, CardSlot.multiGuest)
                )

                // A check that reports allowed wins: if both do, only 8 is interrupted; if neither
                // does, both 8 and 16 are restored.
                if (mainConflict.allowed || subConflict.allowed) {
                    PinMessageManager.instance.interruptPin(
                        room.id,
                        if (mainConflict.allowed) 8 else 16,
                        InterruptType.INTERRUPT
                    )
                } else {
                    PinMessageManager.instance.restorePin(8, room.id)
                    PinMessageManager.instance.restorePin(16, room.id)
                }
                // Returning here keeps the layout slots out of the businessIds lookup below.
                return
            }
            else -> {}
        }

        // The value businessIds holds for this slot is passed to both interruptPin and restorePin.
        val ability = PinMessageManager.instance.businessIds.value!![business]
        if (ability != null) {
            // For comment status the direction is reversed: a visible slot restores the pin and a
            // hidden one interrupts it.
            if (business == CardSlot.commentStatus) {
                if (visible) {
                    PinMessageManager.instance.restorePin(ability, room.id)
                } else {
                    PinMessageManager.instance.interruptPin(room.id, ability, InterruptType.INTERRUPT)
                }
            } else if (visible) {
                // A pinned AI summary is left in place during co-host
                if (business == CardSlot.coHost) {
                    PinMessageManager.instance.findComment(room.id)?.let {
                        val content = it.content
                        if (content is AISummaryMessage) {
                            return
                        }
                    }
                }

                PinMessageManager.instance.interruptPin(room.id, ability, InterruptType.INTERRUPT)
            } else {
                PinMessageManager.instance.restorePin(ability, room.id)
            }
        } else {
            // A slot absent from businessIds throws only in debug mode and is otherwise ignored.
            if (PinMessageManager.debugEnabled) {
                throw IllegalArgumentException("business ${business.slotName} is invalid")
            }
        }
    }
}
