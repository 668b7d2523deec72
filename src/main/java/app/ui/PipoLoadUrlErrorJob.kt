/*
 * Coroutine block that passes a load-url error value and its params to
 * PipoEventReporter2.reportLoadUrl, wrapped in a named trace section.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.ui.PipoEventReporter2
import app.ui.TraceLogger

class PipoLoadUrlErrorJob(
    val pipoUrlLoadErrorValue: String,
    val pipoUrlLoadErrorParams: JSONObject,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("PipoContainerEventUtils@c75.sendLoadUrlErrorEvent$1$1")
        // Unlike the blank-detect and close-container jobs, no prepareParams call comes before
        // this report.
        PipoEventReporter2.reportLoadUrl(pipoUrlLoadErrorValue, pipoUrlLoadErrorParams)
        TraceLogger.end("PipoContainerEventUtils@c75.sendLoadUrlErrorEvent$1$1")
    }
}
