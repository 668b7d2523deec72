/*
 * Carries a swipe event's direction, a diff type string and an optional event type. Equality,
 * hashing and the text form cover these three values plus the needRemove flag.
 */
package app.ui

class AnoleSwipeEventPayload(
    val direction: AnoleTipPosition,
    val diffType: String,
    val eventType: String?
) {
    /**
     * This is true for every instance, so it never changes the outcome of equals or hashCode.
     */
    val needRemove: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnoleSwipeEventPayload) return false
        if (direction != other.direction) return false
        if (diffType != other.diffType) return false
        if (needRemove != other.needRemove) return false
        if (eventType != other.eventType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = direction.hashCode()
        result = 31 * result + diffType.hashCode()
        result = 31 * result + needRemove.hashCode()
        // A null event type adds 0 to the hash, matching equals, which treats two null event types
        // as equal.
        result = 31 * result + (eventType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AnoleSwipeEventPayload(direction=$direction, diffType=$diffType, needRemove=$needRemove, eventType=$eventType)"
    }

}
