/*
 * Pairs an event name with its data map, whose values may be null.
 */
package app.ui

internal data class EventEntity(
    val eventName: String,
    val eventData: Map<String, Any?>
)
