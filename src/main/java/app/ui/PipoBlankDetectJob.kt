/*
 * Coroutine block that reports one blank-detect event to PipoEventReporter2, wrapped in a named
 * trace section.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.ui.PipoEventReporter2
import app.ui.TraceLogger

class PipoBlankDetectJob(
    val pipoBlankDetectParams: JSONObject,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("PipoContainerEventUtils@c75.sendBlankDetectEvent$1")
        // The same JSONObject is prepared and then reported, so this order matters: if
        // prepareParams changes the object, the reported event carries that change.
        PipoEventReporter2.prepareParams(pipoBlankDetectParams)
        PipoEventReporter2.reportEvent("rd_pipo_blank_detect", pipoBlankDetectParams)
        TraceLogger.end("PipoContainerEventUtils@c75.sendBlankDetectEvent$1")
    }
}
