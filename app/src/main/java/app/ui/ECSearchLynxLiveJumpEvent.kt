/*
 * An event carrying an optional live room id. It posts itself through EventBus2 and compares by
 * the id's value.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

class ECSearchLynxLiveJumpEvent(val roomId: Long?) : IEvent {

    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ECSearchLynxLiveJumpEvent) return false
        // Boxed Long values compare by value here, because != calls equals.
        if (roomId != other.roomId) return false
        return true
    }

    override fun hashCode(): Int {
        // A null room id hashes to 0, so equal events always produce equal hashes.
        return roomId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ECSearchLynxLiveJumpEvent(roomId=$roomId)"
    }
}
