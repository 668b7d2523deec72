/*
 * Pairs a feed item with optional text, such as a clicked emoji.
 */
package app.ui

internal data class DialogAction(
    val type: FeedItemData,
    val text: String? = null
)
