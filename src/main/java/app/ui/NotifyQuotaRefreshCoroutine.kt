/*
 * Asks the handler's task manager, if one exists, to refresh its quota, between trace markers.
 */
package app.ui

class NotifyQuotaRefreshCoroutine(
    private val handler: AiLiveTaskHandler
) {

    suspend fun run() {
        TraceLogger.begin("AILiveTaskHandler@e060.notifyQuotaRefresh\$1")

        handler.getTaskManager()?.notifyQuotaRefresh()

        TraceLogger.end("AILiveTaskHandler@e060.notifyQuotaRefresh\$1")
    }
}
