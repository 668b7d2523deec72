/*
 * An event carrying a non-null publish id. It posts itself through EventBus2 and compares by that
 * id.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

class RetryEvent( val publishId: String) : IEvent {

    /**
     * Posts this event and returns the same instance for chaining.
     */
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
        if (other !is RetryEvent) return false
        if (publishId != other.publishId) return false
        return true
    }

    override fun hashCode(): Int {
        // Equal publish ids give equal hashes, as equals requires.
        return publishId.hashCode()
    }

    override fun toString(): String {
        return "RetryEvent(publishId=$publishId)"
    }
}
