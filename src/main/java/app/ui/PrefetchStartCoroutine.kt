/*
 * Reports a request_start event for the request's API path, then runs the request through
 * NativePrefetchRequester.
 */
package app.ui

internal suspend fun runPrefetchStart(
    key: String,
    request: NativePrefetchRequest,
    context: PopupRequestContext,
    stage: Int,
    onComplete: (PopupRequestContext) -> Unit
) {
    BridgeEventReporter.reportEvent(
        type = "request_start", status = "success", key = key, apiPath = request.apiPath
    )
    NativePrefetchRequester.runPrefetchRequest(request, context, stage, onComplete)
}
