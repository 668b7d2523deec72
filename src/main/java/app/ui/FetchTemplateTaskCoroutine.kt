/*
 * Fetches the template, or reuses a cached response, and hands its data to onResponse. Cacheable
 * outcomes deliver the result and post the log event. Other outcomes send the response event and
 * then the failure.
 */
package app.ui

import kotlinx.coroutines.withContext

suspend fun PaymentFetchTask.fetchTemplateTaskCoroutine() {
    try {
        var response: ExtraBaseResponse<FetchTemplateResponseData>? = cachedResponse
        // The IO request runs only when no cached response exists.
        if (response == null) {
            withContext(CoroutineDispatchers.io) {
                response = fetchTemplateSuspend(this@fetchTemplateTaskCoroutine)
            }
        }
        onResponse(response?.data)
        val errorType = buildFailure(response?.data)
        if (errorType.cacheable) {
            logEvent?.let { event ->
                deliverResult(response?.data)
                // The merge runs only when a log event exists, and a null result from
                // getRequestParams adds nothing.
                event.logMap += merchantLogParams?.getRequestParams(request).orEmpty()
            }
            taskCallback?.sendEvent(TemplateResponseEvent(response))
            taskCallback?.let { it.eventBus.post(logEvent, false) }
            return
        }
        taskCallback?.sendEvent(TemplateResponseEvent(response))
        taskCallback?.sendError(errorType.failure)
    } catch (e: Throwable) {
        taskCallback?.sendError(
            BizTemplateFetchError(
                cause = e
            )
        )
    }
}
