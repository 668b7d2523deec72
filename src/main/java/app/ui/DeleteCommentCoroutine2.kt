/*
 * Sends a comment delete request on the worker dispatcher, then runs DeleteCommentSuccessAction or
 * CommentDeleteErrorHandler on the IO dispatcher, all inside one trace section. The shared delete
 * monitor is reset and given its start time before the request. DeleteCommentSuccessAction later
 * sets its end time, so the two must run in this order for the measured span to be valid.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.comment.model.BaseCommentResponse
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentDeleteVM

class DeleteCommentCoroutine2(
    private val viewModel: CommentDeleteVM,
    private val cid: String?,
    private val deleteScene: Int,
    private val deleteFlag: Int,
    private val commentItem: BaseCommentItem,
    private val listState: ListState11<DiffItem2>,
    private val contextSource: CommentContextSource?,
    private val fragment: Fragment,
    private val fallbackSource: CommentContextSource
) {
    suspend fun run() {
        TraceLogger.begin("CommentDeleteVM@9d4.deleteComment\$1")
        val workerDispatcher = CoroutineDispatchers.worker

        // Monitor setup is inside runCatching, so an exception there, in the request, or in the
        // BaseCommentResponse cast goes to onFailure.
        val result = runCatching {
            val perfMonitor = CommentPerfMonitorUtil.commentDeleteMonitor
            perfMonitor.reset()
            perfMonitor.poorNetwork = CommentPerfMonitorUtil.isPoorNetwork()
            perfMonitor.startTime = System.currentTimeMillis()

            CoroutineLauncher6.withContext(
                workerDispatcher,
                DeleteCommentRequest(viewModel, cid, deleteScene, deleteFlag)
            ) as BaseCommentResponse
        }

        result.onSuccess {
            val ioDispatcher = IoDispatcher.dispatcher
            CoroutineLauncher6.withContext(
                ioDispatcher,
                DeleteCommentSuccessAction(
                    viewModel, commentItem, cid, listState,
                    contextSource, fragment, fallbackSource
                )
            )
        }

        result.onFailure { error ->
            val ioDispatcher = IoDispatcher.dispatcher
            CoroutineLauncher6.withContext(
                ioDispatcher,
                CommentDeleteErrorHandler(viewModel, error)
            )
            // The error is logged only after the handler's withContext call returns.
            CommentLogger2.logError(
                "CommentDeleteVM",
                "deleteComment  $error"
            )
        }

        // This end call uses the same label as the begin call at the top.
        TraceLogger.end("CommentDeleteVM@9d4.deleteComment\$1")
    }
}
