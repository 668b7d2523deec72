/*
 * Holds nullable feed item fields; timestamp defaults to creation time in milliseconds.
 */
package app.ui

data class FeedDiggRecord(
    val awemeId: String?,
    val type: String?,
    val params: String?,
    val timestamp: Long = System.currentTimeMillis()
)
