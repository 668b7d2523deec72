/*
 * Holds one page of ids with previous and next cursors and a more flag.
 */
package app.ui

data class PageData(
    val preCursor: String,
    val nextCursor: String,
    val hasMore: Boolean,
    val ids: List<String>
)
