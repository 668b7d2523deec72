/*
 * Requests details for the given topic ids on the manager's scope and passes the response or any
 * thrown error to whichever optional callback is set.
 */
package app.ui

import com.ss.android.ugc.trill.feedback.api.FaqResponse
import kotlinx.coroutines.launch

internal fun RequestManager.fetchTopicDetail(
    additionalParams: Map<String, String>?,
    topicIds: List<String>,
    onSuccess: ((FaqResponse?) -> Unit)?,
    onError: ((Throwable?) -> Unit)?
) {
    scope.launch {
        runCatching {

            cspPageApi.getTopicDetail(
                additionalParams,
                topicIds
            )
        }.onSuccess { onSuccess?.invoke(it) }
            .onFailure { onError?.invoke(it) }
    }
    }
