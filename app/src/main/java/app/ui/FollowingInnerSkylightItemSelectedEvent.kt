/*
 * An event carrying an optional selected position. It posts itself through EventBus2, and equality
 * and hashing cover both position and uid.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

class FollowingInnerSkylightItemSelectedEvent(val position: Int? = null) : IEvent {
    
    /**
     * uid starts as null and, as a val outside the constructor, stays null, so in practice only
     * position tells two events apart.
     */
    val uid: String? = null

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
        if (other !is FollowingInnerSkylightItemSelectedEvent) return false
        if (position != other.position) return false
        if (uid != other.uid) return false
        return true
    }

    override fun hashCode(): Int {
        // Nulls hash to 0. For example, position 3 with a null uid gives 3*31+0 = 93.
        var result = position.hashCode()
        result = 31 * result + uid.hashCode()
        return result
    }

    override fun toString(): String {
        return "FollowingInnerSkylightItemSelectedEvent(position=$position, uid=$uid)"
    }
}
