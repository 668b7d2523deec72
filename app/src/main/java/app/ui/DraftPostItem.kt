/*
 * Pairs a draft id with its creation time; both are required.
 */
package app.ui

data class DraftPostItem(
    val draftId: String,
    val createTime: Long
)
