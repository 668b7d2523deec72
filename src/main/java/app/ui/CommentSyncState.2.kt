/*
 * View state with two optional one-shot events, count sync and publish, both null by default.
 */
package app.ui

data class CommentSyncState(
    val commentCountSyncState: OneShot<CommentCountSyncState>? = null,
    val syncCommentPublishState: OneShot<PublishState7>? = null
) : ViewState
