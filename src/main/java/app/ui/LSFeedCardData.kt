/*
 * Immutable record of a feed card event: event type, card type, optional subtype, timestamp and
 * awemeId.
 */
package app.ui

data class LSFeedCardData(
    val eventType: LSFeedEventType,
    val cardType: Int,
    val subCardType: String?,
    val timestamp: Long,
    val awemeId: String,
)
