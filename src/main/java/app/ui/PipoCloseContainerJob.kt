/*
 * Coroutine block that reports a close-container event to PipoEventReporter2, wrapped in a named
 * trace section that opens before and closes after the report.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.ui.PipoEventReporter2
import app.ui.TraceLogger

class PipoCloseContainerJob(
    val pipoCloseContainerParams: JSONObject,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("PipoContainerEventUtils@c75.sendCloseContainerEventInternal$1")
        // The params object goes through prepareParams before reportEvent, so any change
        // prepareParams makes to it is part of the reported event.
        PipoEventReporter2.prepareParams(pipoCloseContainerParams)
        PipoEventReporter2.reportEvent("rd_pipo_close_pipo_container", pipoCloseContainerParams)
        TraceLogger.end("PipoContainerEventUtils@c75.sendCloseContainerEventInternal$1")
    }
}
