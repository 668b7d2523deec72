/*
 * Event that carries share-toast parameters and a duration that defaults to 3000. It has value
 * equality, so two instances with equal params and duration are equal and hash the same.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

class MessageShareCompleteEvent(val params: ShareMessageToastParams, val duration: Long = 3000L) : IEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MessageShareCompleteEvent) return false

        if (params != other.params) return false

        return duration == other.duration
    }

    override fun hashCode(): Int {
        var result = params.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageShareCompleteEvent(params=$params, duration=$duration)"
    }

    /**
     * Both posting methods pass this instance to the shared posting helpers and return it, so a
     * caller can chain from the post.
     */
    override fun post(): IEvent {
        postEvent(this);return this
    }

    override fun postSticky(): IEvent {
        postStickyEvent(this);return this
    }

}
