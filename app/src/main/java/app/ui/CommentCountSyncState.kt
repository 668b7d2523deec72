/*
 * Carries a comment count for an aid, defaulting to empty and zero.
 */
package app.ui

data class CommentCountSyncState(
    val aid: String? = "",
    val commentCount: Long = 0,
)
