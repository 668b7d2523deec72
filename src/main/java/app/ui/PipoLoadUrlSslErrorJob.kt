/*
 * Coroutine block that passes a load-url SSL error value and its params to
 * PipoEventReporter2.reportLoadUrl, wrapped in a named trace section.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.ui.PipoEventReporter2
import app.ui.TraceLogger

class PipoLoadUrlSslErrorJob(
    val pipoUrlLoadSslErrorValue: String,
    val pipoUrlLoadSslErrorParams: JSONObject,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("PipoContainerEventUtils@c75.sendLoadUrlSslErrorEvent$1$1")
        // No prepareParams call comes first, so the params object is reported as it was given to
        // the constructor.
        PipoEventReporter2.reportLoadUrl(pipoUrlLoadSslErrorValue, pipoUrlLoadSslErrorParams)
        TraceLogger.end("PipoContainerEventUtils@c75.sendLoadUrlSslErrorEvent$1$1")
    }
}
