/*
 * An event carrying the entry aweme id for opening a single video. It posts itself through
 * EventBus2 and compares by that id.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

class LynxOpenGeneralizedSingleVideoEvent(val entryAwemeId: String) : IEvent {

    /**
     * Hands this event to EventBus2 and returns it so the call can be chained.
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
        if (other !is LynxOpenGeneralizedSingleVideoEvent) return false
        if (entryAwemeId != other.entryAwemeId) return false
        return true
    }

    override fun hashCode(): Int {
        // Equal ids give equal hashes, matching the single-field equals above.
        return entryAwemeId.hashCode()
    }

    override fun toString(): String {
        return "LynxOpenGeneralizedSingleVideoEvent(entryAwemeId=$entryAwemeId)"
    }
}
