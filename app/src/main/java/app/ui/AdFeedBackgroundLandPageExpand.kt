/*
 * An event carrying an optional landing-page URL. It posts itself through EventBus2, and two
 * events are equal when their URLs are equal.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

class AdFeedBackgroundLandPageExpand(val loadUrl: String? = null) : IEvent {
    /**
     * Hands this event to EventBus2 and returns the same instance, so the call can be chained.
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
        if (other !is AdFeedBackgroundLandPageExpand) return false
        if (loadUrl != other.loadUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // A null loadUrl hashes to 0 through Kotlin's nullable hashCode extension.
        return loadUrl.hashCode()
    }

    override fun toString(): String {
        return "AdFeedBackgroundLandPageExpand(loadUrl=$loadUrl)"
    }


}
