/*
 * Event for exiting a room. Every field has a default, so SmoothExitEvent() carries a null roomId
 * and both flags false. It posts through EventBus2.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class SmoothExitEvent(
    val roomId: Long? = null,
    val exitPullStream: Boolean = false,
    val smoothExit: Boolean = false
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
