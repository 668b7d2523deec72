/*
 * An event under a fixed name that carries optional params and a sticky flag; equals and hashCode
 * both cover the name, the params and the flag.
 */
package app.ui

class EventData4(
    val params: Map<String, Any?>? = null,
    val isSticky: Boolean
) {
    val eventName = "ec_mix_mall_diversion_clear_pending_queue"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventData4) return false
        // eventName is the same constant on every instance, so between two EventData4 objects this
        // check always passes.
        if (eventName != other.eventName) return false
        if (params != other.params) return false
        return isSticky == other.isSticky
    }

    /**
     * Null params add 0, which keeps this consistent with equals treating two null maps as equal.
     */
    override fun hashCode(): Int =
        (eventName.hashCode() * 31 + (params?.hashCode() ?: 0)) * 31 + isSticky.hashCode()

    override fun toString(): String {
        return "EventData(eventName=$eventName, params=$params, isSticky=$isSticky)"
    }
}
