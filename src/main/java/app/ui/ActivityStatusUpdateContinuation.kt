/*
 * Emits the given activity status responses into the observer's message flow, between begin and
 * end trace markers.
 */
package app.ui

class ActivityStatusUpdateContinuation(
    private val observer: ChatStatusObserver,
    private val responses: List<ActivityStatusResponse>
) {

    suspend fun run() {
        TraceLogger.begin("ActivityStatusCompensationExternalDataSourceImpl@63fe.updateActivityStatusInner\$1")
        observer.messageFlow.emit(responses)
        TraceLogger.end("ActivityStatusCompensationExternalDataSourceImpl@63fe.updateActivityStatusInner\$1")
    }
}
