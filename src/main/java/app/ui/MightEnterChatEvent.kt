/*
 * Chat event with the fixed type might_enter_chat and a string payload; two events are equal when
 * their eventType and payload match.
 */
package app.ui

public class MightEnterChatEvent(
    public override val payload: String
): ChatEvent {
    public override val eventType: String = "might_enter_chat"

    public open override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MightEnterChatEvent) return false
        if (eventType != other.eventType) return false
        if (payload != other.payload) return false
        return true
    }

    public open override fun hashCode(): Int {
        // Gives 31 * hash(eventType) + hash(payload), so events that are equal also hash alike.
        var result = eventType.hashCode()
        result = 31 * result + payload.hashCode()
        return result
    }

    public open override fun toString(): String = "MightEnterChatEvent(eventType=${eventType}, payload=${payload})"
}
