/*
 * Result type for a failed page load, with value-style toString, equals and hashCode over the
 * error and the event map.
 */
package app.ui

/**
 * Failed page result with its [error] and an [eventMap].
 */
class PageResultFailure(
    val error: PageErrorInfo?
) :
    PageResultWrapper<Nothing>() {
    val eventMap: Map<String, Any> = MapUtils.emptyMap()
    override fun toString(): String {
        return "Failure(error=$error, eventMap=$eventMap)"
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination. A null error contributes 0, which matches
        // equals, where two null errors are equal.
        var result = error?.hashCode() ?: 0
        result = 31 * result + eventMap.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another PageResultFailure can be equal.
        if (other !is PageResultFailure) return false

        if (error != other.error) return false
        if (eventMap != other.eventMap) return false

        return true
    }
}
