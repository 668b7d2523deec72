/*
 * Wraps the payment method that mergeBindPaySubItems attaches to its parent pay method. Equality,
 * hashing and the text form all depend only on that wrapped method.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

class BindAndPaySubItemConfig(val bindPaymentMethod: PaymentMethod) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BindAndPaySubItemConfig) return false

        if (bindPaymentMethod != other.bindPaymentMethod) return false

        return true
    }

    override fun hashCode(): Int {
        return bindPaymentMethod.hashCode()
    }

    override fun toString(): String {
        return "BindAndPaySubItemConfig(bindPaymentMethod=$bindPaymentMethod)"
    }
}
