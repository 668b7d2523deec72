/*
 * Records one use of an emoji with the timestamp of that use.
 */
package app.ui

data class EmojiUsageRecord(
    val emoji: String,
    val timestamp: Long
)
