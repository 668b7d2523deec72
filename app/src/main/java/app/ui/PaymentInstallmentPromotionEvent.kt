/*
 * An event carrying an optional installment-promotion flag. It posts itself through EventBus2 and
 * compares by that flag.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

/**
 * The flag has three states (true, false, or null by default), and null compares equal only to
 * null.
 */
class PaymentInstallmentPromotionEvent(val installmentPromotionShow: Boolean? = null) : IEvent {

    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentInstallmentPromotionEvent) return false
        if (installmentPromotionShow != other.installmentPromotionShow) return false
        return true
    }

    override fun hashCode(): Int {
        // A null flag hashes to 0, while true and false use Boolean's hash values.
        return installmentPromotionShow?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PaymentInstallmentPromotionEvent(installmentPromotionShow=$installmentPromotionShow)"
    }

}
