/*
 * Search-box close event with a reason and an animation flag; post and postSticky forward it to
 * EventMapCenter and return it.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class CloseSearchBoxEvent(
    val reason: SearchBoxEvent,
    val needAnimation: Boolean
) : IEvent {

    override fun post(): IEvent {
        EventMapCenter.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventMapCenter.postSticky(this)
        return this
    }
}
