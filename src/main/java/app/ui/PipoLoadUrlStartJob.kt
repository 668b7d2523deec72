/*
 * Coroutine block that passes a load-url start value and its params to
 * PipoEventReporter2.reportLoadUrl, wrapped in a named trace section.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.ui.PipoEventReporter2
import app.ui.TraceLogger

class PipoLoadUrlStartJob(
    val pipoUrlLoadStartValue: String,
    val pipoUrlLoadStartParams: JSONObject,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("PipoContainerEventUtils@c75.sendLoadUrlStartEvent$1$1")
        // Unlike the blank-detect and close-container jobs, this report is not preceded by a
        // prepareParams call on the params object.
        PipoEventReporter2.reportLoadUrl(pipoUrlLoadStartValue, pipoUrlLoadStartParams)
        TraceLogger.end("PipoContainerEventUtils@c75.sendLoadUrlStartEvent$1$1")
    }
}
