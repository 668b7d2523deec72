/*
 * Wraps a SearchHorizontalParam as an IEvent. equals and hashCode defer to the param, so events
 * built from equal params compare equal, and post or postSticky send this event through EventBus2
 * and return it.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

class RequestSearchHorizontalEvent(val param: SearchHorizontalParam) : IEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestSearchHorizontalEvent) return false

        if (param != other.param) return false

        return true
    }

    override fun hashCode(): Int {
        return param.hashCode()
    }

    override fun post(): IEvent = apply { EventBus2.post(this) }

    override fun postSticky(): IEvent = apply { EventBus2.postSticky(this) }

    override fun toString(): String {
        return "RequestSearchHorizontalEvent(param=$param)"
    }
}
