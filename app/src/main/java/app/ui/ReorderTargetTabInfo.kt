/*
 * Describes moving the tab targetTabKey to newOrder, with its token type, click timestamp and
 * optional search parameters.
 */
package app.ui

data class ReorderTargetTabInfo(
    val targetTabKey: String,
    val newOrder: Int,
    val tokenType: String,
    val viewMoreClickTimestamp: Long,
    val ecomSearchParams: MutableMap<String, Any>?,
)
