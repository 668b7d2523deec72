/*
 * An event carrying an optional element key. It posts itself through EventBus2 and compares by
 * that key.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

class EcPaymentAppealUpdateEvent(val elementKey: String? = null) : IEvent {
    /**
     * Posts this event and returns the same instance so callers can chain.
     */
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
        if (other !is EcPaymentAppealUpdateEvent) return false
        if (elementKey != other.elementKey) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode extension maps a null key to 0.
        return elementKey.hashCode()
    }

    override fun toString(): String {
        return "EcPaymentAppealUpdateEvent(elementKey=$elementKey)"
    }

}
