/*
 * Event carrying a Boolean callback for its subscriber to invoke; both post methods return this
 * same instance.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class EcCheckShopIconVisibleEvent(
    val onFinish: (Boolean) -> Unit,
): IEvent {

    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }
}
