/*
 * Reports the outcome of a payment pricing step as a self-posting EventBus2 event. It carries
 * success, whether this is a second payment, the chosen method, a new-card flag and an optional
 * error code. The secondary constructor builds success results, while failures need the primary
 * one. Equality and hashing use all five fields.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.governance.eventbus.IEvent

/**
 * success and errorCode are independent: the primary constructor does not stop a success event
 * from carrying an error code, or a failure from having none.
 */
class PaymentPricingResultEvent(
    val success: Boolean,
    val isSecondPay: Boolean,
    val paymentMethod: PaymentMethod?,
    val newCardScene: Boolean,
    val errorCode: String?,
) : IEvent {

    // Shorthand for a successful result without an error code.
    constructor(isSecondPay: Boolean, paymentMethod: PaymentMethod?, newCardScene: Boolean) : this(
        success = true,
        isSecondPay = isSecondPay,
        paymentMethod = paymentMethod,
        newCardScene = newCardScene,
        errorCode = null,
    )

    /**
     * Posts through EventBus2 and returns this same event.
     */
    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    /**
     * Sticky posting also returns this instance, like post.
     */
    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }

    /**
     * Two results are equal only when all five fields match, including a null paymentMethod or
     * errorCode on both sides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentPricingResultEvent) return false
        if (success != other.success) return false
        if (isSecondPay != other.isSecondPay) return false
        if (paymentMethod != other.paymentMethod) return false
        if (newCardScene != other.newCardScene) return false
        if (errorCode != other.errorCode) return false
        return true
    }

    /**
     * Starts from success's Boolean hash (1231 for true, 1237 for false), then folds in each later
     * field with the factor 31.
     */
    override fun hashCode(): Int {
        var result = success.hashCode()
        result = 31 * result + isSecondPay.hashCode()
        result = 31 * result + (paymentMethod?.hashCode() ?: 0)
        result = 31 * result + newCardScene.hashCode()
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        return result
    }

    /**
     * Nullable fields print as "null" through string templates.
     */
    override fun toString(): String {
        return "PaymentPricingResultEvent(success=$success, isSecondPay=$isSecondPay, paymentMethod=$paymentMethod, newCardScene=$newCardScene, errorCode=$errorCode)"
    }
}
