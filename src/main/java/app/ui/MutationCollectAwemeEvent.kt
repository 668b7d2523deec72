/*
 * Event with a required id that posts itself on EventBus2, plainly or as sticky.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

@StrategyMarker
data class MutationCollectAwemeEvent(val id: String) : IEvent {
    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }
}
