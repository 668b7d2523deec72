/*
 * Holds two atomic flags for PaymentLockProvider: not-initialized starts true and payment lock
 * starts false. Each construction assigns the new instance to IapStateHolder.instance.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean

class IapState : PaymentLockProvider {

    override val notInitFlag = AtomicBoolean(true)

    override val paymentLock = AtomicBoolean(false)

    init {
        IapStateHolder.instance = this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IapState) {
            return false
        }
        // AtomicBoolean keeps Object equality, so flags match only when both instances share the
        // same flag objects, not merely equal values.
        if (notInitFlag != other.notInitFlag) {
            return false
        }
        if (paymentLock != other.paymentLock) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return notInitFlag.hashCode() * 31 + paymentLock.hashCode()
    }

    override fun toString(): String {
        return "IAPStateImpl(hasNotInit=$notInitFlag, isPaymentLock=$paymentLock)"
    }
}
