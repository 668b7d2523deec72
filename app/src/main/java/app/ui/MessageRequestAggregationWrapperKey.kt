/*
 * Holds the single string that identifies an aggregated message-request row.
 */
package app.ui

data class MessageRequestAggregationWrapperKey(
    val key: String,
) : SerializableMarker {
    companion object
}
