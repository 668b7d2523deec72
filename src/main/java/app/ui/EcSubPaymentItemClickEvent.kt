/*
 * Event carrying a clicked PaymentOptionItem; post and postSticky hand it to EventBus3 and return
 * the same instance for chaining.
 */
package app.ui

data class EcSubPaymentItemClickEvent(val subPaymentItem: PaymentOptionItem) :
    com.ss.android.ugc.governance.eventbus.IEvent {
    override fun post(): com.ss.android.ugc.governance.eventbus.IEvent {
        EventBus3.post(this)
        return this
    }

    override fun postSticky() : com.ss.android.ugc.governance.eventbus.IEvent {
        EventBus3.postSticky(this)
        return this
    }
}
