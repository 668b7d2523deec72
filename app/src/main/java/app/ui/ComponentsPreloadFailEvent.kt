/*
 * Reports a component, identified by a hash string, together with an optional error message, as an
 * event posted through EventBus2, plain or sticky. Equality compares both fields.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

class ComponentsPreloadFailEvent(val componentHash: String, val errorMessage: String?) : IEvent {
    override fun postSticky(): IEvent {
        return this.also { EventBus2.postSticky(it) }
    }

    override fun post(): IEvent {
        return this.also { EventBus2.post(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComponentsPreloadFailEvent) return false

        if (componentHash != other.componentHash) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = componentHash.hashCode()
        // This is the usual 31-multiplier combination. A null message adds 0, so the hash is then
        // exactly 31 times the component hash.
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The printed key is hashCode, but the value shown is componentHash, not the object's
        // hash.
        return "ComponentsPreloadFailEvent(hashCode=$componentHash, errorMessage=$errorMessage)"
    }


}
