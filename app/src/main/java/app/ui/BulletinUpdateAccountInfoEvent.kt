/*
 * Event carrying bulletin account params. Both post and postSticky send it through EventBus2 and
 * return the same event.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class BulletinUpdateAccountInfoEvent(val model: BulletinAccountParams) : IEvent {
    override fun post(): IEvent = apply { EventBus2.post(this) }
    override fun postSticky(): IEvent = apply { EventBus2.postSticky(this) }
}
