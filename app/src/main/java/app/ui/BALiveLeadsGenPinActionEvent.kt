package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class BALiveLeadsGenPinActionEvent(
    val pinAction: Int,
    val pinPeriod: Int,
    val liveCardTitle: String,
    val liveCardIntro: String,
) : IEvent {

    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    /**
     * Differs from post only in the EventBus2 call; both return the same instance.
     */
    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }
}
