/*
 * Event data carrying an optional payment method and the forceRequest, newCardScene and
 * fromCashier flags, which all default to false; post and postSticky pass this instance to the
 * dispatcher and return it.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.governance.eventbus.IEvent

data class PaymentPricingOspEvent(
    val paymentMethod: PaymentMethod? = null,
    val forceRequest: Boolean = false,
    val newCardScene: Boolean = false,
    val fromCashier: Boolean = false
): IEvent {
    override fun post(): IEvent {
        EventBusDispatcher.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBusDispatcher.postSticky(this)
        return this
    }
}
