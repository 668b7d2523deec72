/*
 * Carries an optional room id and a smooth-enter flag as an EventBus2 event. With the defaults it
 * means no room and the flag off.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

class SmoothEnterEvent(
    val roomId: Long? = null,
    val smoothEnter: Boolean = false
) : IEvent {

    override fun post(): IEvent {
        // Passes this rather than it, but both are the same object, so posting behaves as in the
        // other event classes.
        return this.also { EventBus2.post(this) }
    }

    override fun postSticky(): IEvent {
        return this.also { EventBus2.postSticky(this) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmoothEnterEvent) return false

        if (roomId != other.roomId) return false
        if (smoothEnter != other.smoothEnter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = roomId?.hashCode() ?: 0
        // Boolean.hashCode gives 1231 for true and 1237 for false. So a null roomId with true
        // hashes to 31*0 + 1231 = 1231.
        result = 31 * result + smoothEnter.hashCode()
        return result
    }

    override fun toString(): String {
        return "SmoothEnterEvent(roomId=$roomId, smoothEnter=$smoothEnter)"
    }
}
