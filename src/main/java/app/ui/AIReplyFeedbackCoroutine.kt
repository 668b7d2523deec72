/*
 * Sends reply feedback for one comment through LiveAIReplyApi, then publishes the message id and
 * its feedback type on the service's feedbackFlow whether the call succeeds or fails, and clears
 * the message's pending mark.
 */
package app.ui

import com.bytedance.android.live.aireply.LiveAIReplyApi
import com.bytedance.android.livesdk.aireply.AIReplyWatcherManagerService
import com.bytedance.android.livesdk.model.message.CommentReplyMessage
import kotlin.Pair

class AIReplyFeedbackCoroutine(private val flag: Boolean, private val message: CommentReplyMessage, private val commentId: Long, private val service: AIReplyWatcherManagerService) {
    suspend fun invokeSuspend() {
        TraceSection.begin("AIReplyWatcherManagerService@ceea.feedbackComment$1")
        try {
            // The feedback code is 1 when flag is true and 2 otherwise, and it is stored only
            // after the API call returns.
            val targetOption = if (flag) 1 else 2
            try {
                ServiceLocator4.getInstance()
                val api = ServiceLocator4.getService(LiveAIReplyApi::class.java)
                api.commentReplyFeedback(message.messageId, commentId, if (flag) 1 else 2)
                message.feedbackType = targetOption
                service.feedbackFlow.emit(Pair(message.messageId, message.feedbackType))
            } catch (e: Throwable) {
                // Show the server's prompt when it has one, else a generic error text
                if (e is ApiServerException && e.prompt.length > 0) {
                    ToastUtils.showText(e.prompt)
                } else {
                    ToastUtils.showTextRes(com.ss.android.ugc.tiktok.lite.R.string.wnq)
                }
                // On failure feedbackType was never changed, so the previous value is emitted
                // again and collectors keep the old state.
                service.feedbackFlow.emit(Pair(message.messageId, message.feedbackType))
            }
        } finally {
            // Runs on both paths, so a failed call never leaves the message marked pending.
            message.feedbackPending = false
        }
        TraceSection.end("AIReplyWatcherManagerService@ceea.feedbackComment$1")
    }
}
