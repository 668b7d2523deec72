/*
 * Wraps a payment-info update as an event that posts itself through EventBus2, either normally or
 * sticky. It also carries a type, an old key, an optional exception UX and a direct-checkout flag.
 * Equality and hashing cover all five fields, so two separately built events with the same values
 * count as equal.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.governance.eventbus.IEvent

/**
 * Every field is read-only, and every one except directCheckout may be null; all default to null
 * or false, so an empty event is valid.
 */
class EcAddCCDCEvent(
    val paymentInfo: PaymentInfo? = null,
    val type: String? = null,
    val oldKey: String? = null,
    val exceptionUX: ExceptionUX? = null,
    val directCheckout: Boolean = false,
) : IEvent {

    /**
     * Returns this same instance so a caller can build, post and keep the event in one expression.
     */
    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; nullable
     * fields compare through ==, so two nulls match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EcAddCCDCEvent) return false
        if (paymentInfo != other.paymentInfo) return false
        if (type != other.type) return false
        if (oldKey != other.oldKey) return false
        if (exceptionUX != other.exceptionUX) return false
        if (directCheckout != other.directCheckout) return false
        return true
    }

    /**
     * Standard 31-multiplier fold: with every nullable field null and directCheckout false, the
     * result is 0·31⁴ plus Boolean false's hash 1237, giving 1237.
     */
    override fun hashCode(): Int {
        var result = paymentInfo?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (oldKey?.hashCode() ?: 0)
        result = 31 * result + (exceptionUX?.hashCode() ?: 0)
        result = 31 * result + directCheckout.hashCode()
        return result
    }

    override fun toString(): String = "EcAddCCDCEvent(paymentInfo=$paymentInfo, type=$type, oldKey=$oldKey, exceptionUX=$exceptionUX, directCheckout=$directCheckout)"
}
