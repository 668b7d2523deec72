/*
 * Builds a default FAQ request body, sets its entrance type, and sends it as a FAQ list request on
 * the manager's scope, reporting through optional callbacks.
 */
package app.ui

import com.ss.android.ugc.trill.feedback.api.CSPPageApi
import com.ss.android.ugc.trill.feedback.api.FaqResponse
import kotlinx.coroutines.launch

internal fun RequestManager.fetchTopicDetailWithEntrance(
        entranceType: String,
        onSuccess: ((FaqResponse?) -> Unit)?,
        onError: ((Throwable?) -> Unit)?
    ) {
    scope.launch {
        runCatching {
            val body = CSPPageApi.FaqRequestBody
                .Factory
                .buildFaqRequestBody()
            // This must happen before toParamMap so the entrance is part of the sent parameters.
            body.entrance = entranceType
            val params = body.toParamMap()
            cspPageApi.getFaqList(params)
        }.onSuccess { onSuccess?.invoke(it) }
            .onFailure { onError?.invoke(it) }
    }
    }
