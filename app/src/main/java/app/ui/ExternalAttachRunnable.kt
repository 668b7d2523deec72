/*
 * Attaches the application to the pluggable external service inside a trace section. A missing
 * service is skipped, and errors are rethrown unless the exception filter ignores them.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService

class ExternalAttachRunnable : Runnable {
    override fun run() {
        TraceLogger.begin("ExternalAttchInitRunnable@b75c.run")
        try {
            val service = pluggableSpi(IExternalService::class.java)
            service?.attachApplication(AppContextProvider.getApplication())
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("ExternalAttchInitRunnable@b75c.run")
    }
}
