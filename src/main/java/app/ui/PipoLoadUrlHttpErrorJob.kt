/*
 * Coroutine block that passes a load-url HTTP error value and its params to
 * PipoEventReporter2.reportLoadUrl, wrapped in a named trace section.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.ui.PipoEventReporter2
import app.ui.TraceLogger

class PipoLoadUrlHttpErrorJob(
    val pipoUrlLoadHttpErrorValue: String,
    val pipoUrlLoadHttpErrorParams: JSONObject,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("PipoContainerEventUtils@c75.sendLoadUrlHttpErrorEvent$1$1")
        // Unlike the blank-detect and close-container jobs, this report is not preceded by a
        // prepareParams call on the params object.
        PipoEventReporter2.reportLoadUrl(pipoUrlLoadHttpErrorValue, pipoUrlLoadHttpErrorParams)
        TraceLogger.end("PipoContainerEventUtils@c75.sendLoadUrlHttpErrorEvent$1$1")
    }
}
