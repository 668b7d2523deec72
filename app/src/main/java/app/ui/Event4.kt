/*
 * Orders events by timestamp alone; equal timestamps compare as 0 regardless of name or params.
 */
package app.ui

data class Event(
    val eventName: String,
    val timestamp: Long,
    val params: EventData?
) : Comparable<Event> {
    override fun compareTo(other: Event): Int {
        if (timestamp != other.timestamp) {
            return CompareUtils.compare(timestamp, other.timestamp)
        }
        return 0
    }
}
