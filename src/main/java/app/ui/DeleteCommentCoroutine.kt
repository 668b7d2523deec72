/*
 * Deletes one comment through the bulletin comment repository and reacts to the result. On success
 * it tells the view model's comment listener which kind of removal happened, shows a success toast
 * on the main thread and logs a delete event. Any other result shows a failure toast instead.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentActionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteCommentCoroutine(
    private val viewModel: BulletinCommentActionViewModel,
    private val item: BulletinCommentItem,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceSection.begin("BulletinCommentActionViewModel@c42c.deleteComment$1")
        // If either the repository value or its operator has another type, the cast throws
        // ClassCastException.
        val repository = (viewModel.repository.value as OperatorHolder).operator as BulletinCommentRepository
        val commentId = item.comment.cid

        val result = repository.deleteComment(commentId)

        when (result) {
            is SuccessResult<*> -> {
                // CommentMapper.isSecondlyComment picks the update type: true gives
                // REMOVE_SECONDLY_COMMENT, false gives REMOVE_FIRSTLY_COMMENT.
                viewModel.commentListener.onCommentChanged(item, null, if (CommentMapper.isSecondlyComment(item.comment)) {
                    CommentUpdateType.REMOVE_SECONDLY_COMMENT
                } else {
                    CommentUpdateType.REMOVE_FIRSTLY_COMMENT
                })

                // The toast runs on Dispatchers.Main, and the coroutine carries on in its own
                // context afterwards.
                withContext(Dispatchers.Main) { DeleteCommentToast.showSuccess() }

                // Report delete event
                val source = (item.enterFrom ?: "bulletin_board_page")
                val commentId = item.groupId.toString()
                val replyCommentId = if (item.isAuthor) 1 else 0

                val videoId = item.videoId.toString()
                val repoTraceId = item.requestId ?: ""
                val cid = item.comment.cid ?: ""
                // Only a status of exactly 11 logs 1; any other status, such as 10, logs 0.
                val isAuthorDigged = if (item.comment.status == 11) 1 else 0
                val commentGroupId = item.position
                val commentLanguageInfo = item.comment.commentLanguage ?: ""
                val aid = item.comment.user?.uid ?: ""
                BulletinCommentReporter.logCommentEvent(source, "comment_panel", commentId, replyCommentId, 1, videoId, repoTraceId, cid, isAuthorDigged, commentGroupId, commentLanguageInfo, aid, "click", "delete")
            }

            else -> {
                // Every non-SuccessResult ends here, and in that case nothing is notified or
                // logged.
                withContext(Dispatchers.Main) { DeleteCommentToast.showFailure() }
            }
        }
        TraceSection.end("BulletinCommentActionViewModel@c42c.deleteComment$1")
    }
}
