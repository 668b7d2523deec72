/*
 * Holds the latest publish, delete, like and reply-count events, and each one defaults to null.
 */
package app.ui

data class RepostSyncState(
    val publishEvent: RepostReplyPublishEvent? = null,
    val deleteEvent: RepostReplyDeleteEvent? = null,
    val likeEvent: RepostLikeEvent? = null,
    val replyCountEvent: RepostReplyCountSyncEvent? = null,
) : ViewState
