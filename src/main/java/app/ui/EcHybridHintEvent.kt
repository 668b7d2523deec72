package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

/**
 * Carries a payment hint notification of any type, or null, over EventBusHelper.
 */
data class EcHybridHintEvent(
    val paymentHintNotification: Any? = null,
) : IEvent {
    /**
     * Returns the same instance so calls can be chained.
     */
    override fun post(): IEvent {
        EventBusHelper.post(this)
        return this
    }

    /**
     * Posts through EventBusHelper.postSticky and returns this same instance.
     */
    override fun postSticky(): IEvent {
        EventBusHelper.postSticky(this)
        return this
    }
}
