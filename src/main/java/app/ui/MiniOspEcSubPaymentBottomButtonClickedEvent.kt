/*
 * Has the same fields, defaults and posting as EcSubPaymentBottomButtonClickedEvent but is a
 * separate data class, so instances of the two never compare equal; both post methods return this
 * instance.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.governance.eventbus.IEvent

data class MiniOspEcSubPaymentBottomButtonClickedEvent(
    val selectedSubPaymentMethod: PaymentMethod? = null,
    val isFromOsp: Boolean = false,
    val isHybrid: Boolean = false,
    val parentPaymentMethod: PaymentMethod? = null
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
