package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

/**
 * Carries a payment hint notification of any type, or null, over EventBus2.
 */
data class EcHybridHintEvent(
    val paymentHintNotification: Any? = null,
) : IEvent {
    /**
     * Returns the same instance so calls can be chained.
     */
    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    /**
     * Posts through EventBus2.postSticky and returns this same instance.
     */
    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }
}
