/*
 * View state holding an optional OneShot of a comment-count sync, null by default.
 */
package app.ui

data class CommentSyncState(
    val commentCountSyncState: OneShot<CommentCountSync>? = null
): ViewState
