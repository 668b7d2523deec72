/*
 * Wraps payment-method pricing data, local and remote, in an event that can be published through
 * EventBus2.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.governance.eventbus.IEvent

/**
 * Every field except the two flags is nullable, so receivers must handle absent method data.
 */
data class PaymentPricingDataUpdateEvent(
    val localPaymentMethodsData: PaymentMethodsData?,
    val independentPaymentMethods: List<PaymentMethod>?,
    val currentPaymentMethod: PaymentMethod?,
    val newCardScene: Boolean,
    val secondPay: Boolean,
    val remotePaymentMethodsData: PaymentMethodsData?,
) : IEvent {
    /**
     * apply posts this instance and then returns it, so callers can chain on the event.
     */
    override fun post(): IEvent {
        return this.apply {
            EventBus2.post(this)
        }
    }

    /**
     * Same as post, but goes through EventBus2.postSticky.
     */
    override fun postSticky(): IEvent {
        return this.apply {
            EventBus2.postSticky(this)
        }
    }
}
