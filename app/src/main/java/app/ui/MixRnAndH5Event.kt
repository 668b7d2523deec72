/*
 * Wraps an optional JSON payload under the fixed event name notification, with value equality over
 * the name and the payload.
 */
package app.ui

import org.json.JSONObject

class MixRnAndH5Event(
    val params: JSONObject?
) {
    /**
     * Every instance has this same name, so equals and hashCode in practice differ only through
     * params.
     */
    val eventName: String = "notification"

    override
    fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherMixRnAndH5Event = other as? MixRnAndH5Event ?: return false
        if (eventName != otherMixRnAndH5Event.eventName) {
            return false
        }
        if (params != otherMixRnAndH5Event.params) {
            return false
        }
        return true
    }

    /**
     * A null params contributes 0, and a non-null one contributes the JSONObject's own hashCode.
     */
    override
    fun hashCode(): Int =
        eventName.hashCode() *
                31 +
                params.hashCode()

    override
    fun toString(): String =
        "MixRnAndH5Event(" +
                "eventName=$eventName, " +
                "params=$params)"
}
