/*
 * Coroutine block that passes a load-url finish value and its params to
 * PipoEventReporter2.reportLoadUrl, wrapped in a named trace section.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.ui.PipoEventReporter2
import app.ui.TraceLogger

class PipoLoadUrlFinishJob(
    val pipoUrlLoadFinishValue: String,
    val pipoUrlLoadFinishParams: JSONObject,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("PipoContainerEventUtils@c75.sendLoadUrlFinishEvent$1$1")
        // No prepareParams call comes first, so the params object is reported as it was given to
        // the constructor.
        PipoEventReporter2.reportLoadUrl(pipoUrlLoadFinishValue, pipoUrlLoadFinishParams)
        TraceLogger.end("PipoContainerEventUtils@c75.sendLoadUrlFinishEvent$1$1")
    }
}
