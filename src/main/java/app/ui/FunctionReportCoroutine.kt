/*
 * Uploads a report file for a ReportInstance and hands the outcome back on the main handler. run()
 * suspends until the upload callback delivers a URL, stores that URL or any thrown error on the
 * instance, marks the instance COMPLETED, and then posts onResult with the stored URL and error.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.service.MinisReportServiceImpl
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FunctionReportCoroutine(
    private val reportInstance: ReportInstance,
    private val itemId: String,
    private val content: String,
    private val onResult: (String, Throwable?) -> Unit
) {
    suspend fun run() {
        TraceLogger.begin("MinisReportInstance@2783.startFunctionReport\$1")
        var exception: Throwable? = null
        try {
            // The coroutine stays suspended until the service callback fires. A second callback
            // would make resume throw.
            val result = suspendCoroutine<String> { cont ->
                MinisReportServiceImpl.getInstance().uploadReportFile(
                    reportInstance.id, itemId, content
                ) { url -> cont.resume(url) }
            }
            reportInstance.uploadedUrl = result
        } catch (e: Throwable) {
            exception = e
        }
        // error is only overwritten on failure, so an error already stored on the instance
        // survives a successful upload.
        if (exception != null) {
            reportInstance.error = exception
        }
        // COMPLETED is set whether the upload succeeded or failed, before the result is posted.
        reportInstance.state.set(TaskState.COMPLETED)
        MainHandlerHolder.post { onResult(reportInstance.uploadedUrl ?: "", reportInstance.error) }
        TraceLogger.end("MinisReportInstance@2783.startFunctionReport\$1")
    }
}
