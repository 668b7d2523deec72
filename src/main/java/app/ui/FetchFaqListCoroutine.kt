/*
 * Sends a FAQ list request on the manager's scope and passes the response or any thrown error to
 * the matching callback, if it is set.
 */
package app.ui

import com.ss.android.ugc.trill.feedback.api.CSPPageApi
import com.ss.android.ugc.trill.feedback.api.FaqResponse
import kotlinx.coroutines.launch

internal fun RequestManager.fetchFaqList(
        caller: CSPPageApi.FaqRequestBody,
        onSuccess: ((FaqResponse?) -> Unit)?,
        onError: ((Throwable?) -> Unit)?
    ) {
    scope.launch {
        // The body is turned into request parameters inside the catch, so failures there also
        // reach onError.
        runCatching {
            cspPageApi.getFaqList(caller.toParamMap())
        }.onSuccess { onSuccess?.invoke(it) }
            .onFailure { onError?.invoke(it) }
    }
    }
