/*
 * Requests smart-reply suggestions for a list of chat messages after a 500 ms wait. Under the view
 * model's mutex, it cancels any earlier request job and stores a newly launched one, so a newer
 * request replaces an older one. The launched job fetches suggestions with a 30-second limit and
 * rethrows every cancellation.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.SmartReplySuggestedReplyViewModel
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException

suspend fun RequestSuggestedReplyLambda(model: SmartReplySuggestedReplyViewModel, list: List<ChatMessage4>) {
    TraceLogger.begin("SmartReplySuggestedReplyViewModel@aef2.requestSuggestedReply\$1")
    DelayHelper2.delay(500L)
    val mutex = model.mutex
    // The lock makes the cancel-and-replace of requestJob atomic across concurrent callers, and
    // the finally block releases it even if launch throws.
    mutex.lock(null)
    val suggestedReplyRequested = model.suggestedReplyRequested
    try {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("suggestedReplyRequested = ").append(suggestedReplyRequested))
        val requestJob = model.requestJob
        if (requestJob != null) {
            JobCanceller2.cancel("New request started", null, requestJob)
        }
        model.requestJob = CoroutineLauncher6.launch(model.requestScope, null, null, {
            TraceLogger.begin("SmartReplySuggestedReplyViewModel@aef2.requestSuggestedReply\$1\$1\$1")
            try {
                // After 30000 ms, withTimeout cancels the fetch and throws
                // TimeoutCancellationException.
                withTimeout(30000L) {
                    TraceLogger.begin("SmartReplySuggestedReplyViewModel@aef2.requestSuggestedReply\$1\$1\$1\$1")
                    val requested = model.fetchSuggestedReplies(list)
                    TraceLogger.end("SmartReplySuggestedReplyViewModel@aef2.requestSuggestedReply\$1\$1\$1\$1")
                    requested
                }
            } catch (e: TimeoutCancellationException) {
                // Timeouts propagate without being logged
                throw e
            } catch (e: CancellationException) {
                // TimeoutCancellationException is a subclass of this type, so only the catch above
                // keeps timeouts out of this branch.
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Job cancelled: ").append(e.message))
                throw e
            }
            TraceLogger.end("SmartReplySuggestedReplyViewModel@aef2.requestSuggestedReply\$1\$1\$1")
        }, 3)
    } finally {
        mutex.unlock(null)
    }
    TraceLogger.end("SmartReplySuggestedReplyViewModel@aef2.requestSuggestedReply\$1")
}
