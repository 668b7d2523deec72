/*
 * Preloads the hangout tab top-live data with the "top_module_ui_preload" tag between trace
 * markers. Other exceptions are logged, while cancellation is rethrown.
 */
package app.ui

import java.util.concurrent.CancellationException

suspend fun preloadHangoutTabTopLive() {
    TraceLogger.begin("MultiTopLiveDataManagerV2@19bb.preloadHangoutTabTopLive$1")
    try {
        MultiTopLiveDataManager.fetchHangoutTabTopLive("top_module_ui_preload")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        LiveLogger.error("MultiTopLiveDataManagerV2", "preloadHangoutTabTopLive catch Exception", e)
    }
    TraceLogger.end("MultiTopLiveDataManagerV2@19bb.preloadHangoutTabTopLive$1")
}
