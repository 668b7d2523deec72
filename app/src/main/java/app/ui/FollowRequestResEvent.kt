/*
 * Carries a user id string and an Int type as an event posted through EventBus2, plain or sticky.
 * Equality and hash use both fields.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

class FollowRequestResEvent(
    val uid: String,
    val type: Int
) : IEvent {

    override fun postSticky(): IEvent {
        return this.also { EventBus2.postSticky(it) }
    }

    override fun post(): IEvent {
        return this.also { EventBus2.post(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FollowRequestResEvent) return false

        if (uid != other.uid) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        // type is added as its raw Int value. For example, uid hash h and type 2 give 31*h + 2,
        // and overflow wraps as ordinary Int arithmetic.
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        return "FollowRequestResEvent(uid=$uid, type=$type)"
    }
}
