/*
 * Holds one event's type, state, id and JSON payload, all set once in the constructor. The
 * hand-written equals, hashCode and toString each use all four fields.
 */
package app.ui

import org.json.JSONObject

class EventInfo2 {

    val eventType: String
    val state: EventState2
    val eventId: String
    val info: JSONObject

    constructor(eventType: String, state: EventState2, eventId: String, info: JSONObject) {
        this.eventType = eventType
        this.state = state
        this.eventId = eventId
        this.info = info
    }

    /**
     * All four fields must match. info uses JSONObject's own equals, which org.json does not
     * override, so two payloads match only when they are the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventInfo2) return false

        return eventType == other.eventType &&
            state == other.state &&
            eventId == other.eventId &&
            info == other.info
    }

    override fun hashCode(): Int {
        var result = eventType.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + info.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventInfo(eventType=$eventType, state=$state, eventId=$eventId, info=$info)"
    }
}
