/*
 * Carries a nullable list of channel names as an event posted through EventBus2, either plain or
 * sticky. Equality and hash follow the list, so two events with equal lists, or both null, compare
 * equal.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

class AdPreloadGeckoStartEvent(val channelList: List<String>?) : IEvent {

    override fun postSticky(): IEvent {
        // Returns the same instance after posting, so a caller can build, post and keep the event
        // in one expression.
        return this.also { EventBus2.postSticky(it) }
    }

    override fun post(): IEvent {
        return this.also { EventBus2.post(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdPreloadGeckoStartEvent) return false

        if (channelList != other.channelList) return false

        return true
    }

    override fun hashCode(): Int {
        return channelList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AdPreloadGeckoStartEvent(channelList=$channelList)"
    }
}
