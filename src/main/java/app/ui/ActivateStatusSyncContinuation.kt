/*
 * Collects the status store's event flow into a StatusCollector2; the end trace is reached only
 * when collection returns.
 */
package app.ui

class ActivateStatusSyncContinuation(
    private val client: ActivityStatusClient
) {

    suspend operator fun invoke() {
        TraceLogger.begin("ActivityStatusClientImpl@16b7.activate\$1\$3")
        client.statusStore.eventFlow.collect(StatusCollector2(client))
        TraceLogger.end("ActivityStatusClientImpl@16b7.activate\$1\$3")
    }
}
