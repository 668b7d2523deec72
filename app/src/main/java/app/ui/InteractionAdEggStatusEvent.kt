/*
 * An event that carries one string key and posts itself through EventBus2, either normally or as a
 * sticky event, returning itself so calls can chain. Equality and hashing depend on the key alone.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

class InteractionAdEggStatusEvent(

    val key: String

) : IEvent {
    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }

    override fun toString(): String {
        return "InteractionAdEggStatusEvent(key=$key)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InteractionAdEggStatusEvent) { return false }
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

}
