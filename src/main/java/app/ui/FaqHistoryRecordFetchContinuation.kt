/*
 * Asks the lazily built reply API for the newest reply and passes the response or any thrown error
 * to whichever optional callback is non-null.
 */
package app.ui

import com.ss.android.ugc.trill.feedback.api.HistoryResponse

internal suspend inline fun FaqHistoryRecordFetchContinuation(
    onSuccess: ((HistoryResponse) -> Unit)?,
    onFailure: ((Throwable) -> Unit)?,
) {
    runCatching { FeedbackApiHolder.feedbackReplyApi.value.getNewestReply("YOUR_APP_ID") }
        .onSuccess { onSuccess?.invoke(it) }
        .onFailure { onFailure?.invoke(it) }
}
