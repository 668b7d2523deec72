/*
 * Applies a post-status update to a comment when invoked. It writes the post item, status and
 * progress into the comment and hands it to CommentPostManager. It then finds the row with the
 * same cid in the page's primary list and copies the values into that row's comment. Under either
 * config check it replaces the row with a rebuilt copy, and it reports the comment for any status
 * other than 1.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.aweme.comment.model.Comment

import kotlin.Function1

class CommentPostUpdateTask (
    val comment: Comment?,
    val context: Context?,
    val newPostStatus: Int,
    val postProgress: Float,
    val forceUpdate: Boolean,
    val postItem: String?,
    val pageState: CommentPageState
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        if (comment == null || context == null) return

        // Status 2 is always applied. Otherwise the update runs only while the comment is not
        // already at 2 and the progress changed or forceUpdate is set. For example, a comment at 2
        // receiving status 1 is skipped.
        if (newPostStatus == 2 || (comment.commentPostStatus != 2 && (comment.commentPostProgress != postProgress || forceUpdate))) {
            // The post item is stored as a one-element list, with null turned into an empty
            // string.
            comment.commentPostItemList = arrayListOf(postItem.orEmpty())
            comment.commentPostStatus = newPostStatus
            comment.commentPostProgress = postProgress
            CommentPostManager.updateComment(comment)
            // Without a primary list, only the manager update happens.
            val adapter = pageState.getPrimaryList() ?: return

            (adapter.getItems().find { (it as? CommentItemData)?.comment?.cid == comment.cid })?.let { item ->
                val itemData = item as? CommentItemData
                if (itemData != null) {
                    CommentPostManager.updateComment(comment)
                    // The row may hold a separate Comment object with the same cid, so the fields
                    // are copied across.
                    itemData.comment.apply {
                        commentPostItemList = comment.commentPostItemList
                        commentPostStatus = comment.commentPostStatus
                        commentPostProgress = comment.commentPostProgress
                    }
                    if (BoxAdd.isInboxAddAsPostEnabled() || IntConfig642.getLevel() > 0) {
                        // copy of the item's params carrying the new post status and progress
                        val newItem = CommentItemData.copyWithBuildParams(
                            itemData, CommentBuildParams.of(
                                itemData.buildParams, false, false,
                                newPostStatus, postProgress, null, false, false,
                                false, null, null, 8339455
                            )
                        )
                        // The rebuilt item goes in at the old item's current index.
                        adapter.replaceItem(adapter.getItems().indexOf(item), newItem)
                    }
                    if (newPostStatus != 1) {
                        EventReporter41.reportComment(comment, "comment_panel", 0)
                    }
                }
            }
        }
    }
}
