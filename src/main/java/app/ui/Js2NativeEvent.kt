/*
 * Holds a named event with optional EventData5 params, compared and hashed by both fields;
 * GuessPinCardBehavior.onNativeEvent reads only eventName to decide whether to unpin its card.
 */
package app.ui

class Js2NativeEvent(val params: EventData5?, val eventName: String) {

    override fun toString(): String =
        "Js2NativeEvent(eventName=" + eventName + ", params=" + params + ")"

    override fun hashCode(): Int = eventName.hashCode() * 31 + (params?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Js2NativeEvent) return false
        if (eventName != other.eventName) return false
        if (params != other.params) return false
        return true
    }
}
