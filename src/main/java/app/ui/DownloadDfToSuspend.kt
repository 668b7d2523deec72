/*
 * Waits for a download future on the background dispatcher. If the future returns 0 and
 * DynamicFlow reports ready, it builds an alert dialog for the current activity, attaches that
 * dialog to DynamicFlow, and runs the callback. Any other outcome reports a not-ready error. Trace
 * markers wrap the whole call.
 */
package app.ui

import java.util.concurrent.Future
import kotlinx.coroutines.withContext

suspend fun downloadDfTo(onDownloaded: () -> Unit, job: Future<Int>) {
    TraceLogger.begin("IMGroupChatApi${'$'}Internal@4fc.downloadDFTo${'$'}1")
    val result: Int? = withContext(CoroutineDispatchers.background) { job.get() }
    if (result != null && result == 0 && DynamicFlow.instance.isReady(true, false)) {
        ActivityStack.current()?.activity()?.let {
            TuxDialogHelper.buildAlertDialog(it)?.let {
                DynamicFlow.instance.attach(it)
            }
        }
        if (onDownloaded() == null) {
            ErrorReporter22.report("IMGroupChatApi.onDFDownloaded: DF downloaded & ready but no impl found")
        }
    } else {
        ErrorReporter22.report("IMGroupChatApi.onDFDownloaded: DF downloaded but not ready")
    }
    TraceLogger.end("IMGroupChatApi${'$'}Internal@4fc.downloadDFTo${'$'}1")
}
