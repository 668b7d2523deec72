/*
 * Event carrying an optional payment method and two flags. It is posted through EventBusUtils
 * either normally or as sticky, and both post methods return the event itself so calls can chain.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.governance.eventbus.IEvent

data class PaymentPricingSecondPayEvent(
    val paymentMethod: PaymentMethod? = null,
    val forceRequest: Boolean = false,
    val newCardScene: Boolean = false
) : IEvent {

    override fun post(): IEvent {
        EventBusUtils.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBusUtils.postSticky(this)
        return this
    }

}
