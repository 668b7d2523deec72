/*
 * Requests the bottom-button config through the lazily built page API and passes the response, or
 * any thrown error including cancellation, to whichever callback is non-null.
 */
package app.ui

import com.ss.android.ugc.trill.feedback.api.CSPPageApi
import com.ss.android.ugc.trill.feedback.api.FaqBottomButtonResponse

internal suspend inline fun FaqButtonConfigFetchContinuation(
    body: CSPPageApi.CSPButtonRequestBody,
    onSuccess: ((FaqBottomButtonResponse) -> Unit)?,
    onFailure: ((Throwable) -> Unit)?,
) {
    runCatching { FeedbackApiHolder.faqPageApi.value.fetchConfig(body) }
        .onSuccess { onSuccess?.invoke(it) }
        .onFailure { onFailure?.invoke(it) }
}
