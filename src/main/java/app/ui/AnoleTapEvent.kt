/*
 * Event carrying an aid and a TapEvent2; post and postSticky send it through EventBus2 and return
 * the same instance for chaining.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class AnoleTapEvent(
    val aid: String,
    val tap: TapEvent2
) : IEvent {
    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }
}
