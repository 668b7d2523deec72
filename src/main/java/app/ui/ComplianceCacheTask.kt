/*
 * Runnable that caches and processes the compliance settings for an activity, then dispatches
 * compliance with no callback. Trace markers wrap the work.
 */
package app.ui

import android.app.Activity
import android.os.Looper
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider

class ComplianceCacheTask(val activity: Activity) :
    Runnable {

    override fun run() {
        TraceLogger.begin("ComplianceManager@6e88.cacheAndProcessComplianceSetting\$3\$1")
        try {
            ComplianceServiceProvider.getComplianceService()
                .cacheAndProcess(activity, null)
            // Off the main looper the dispatch runs inline; on the main thread it is handed to
            // TaskExecutor. A throwable is rethrown unless ExceptionFilter marks it ignorable, and
            // a rethrow skips TraceLogger.end.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                ComplianceDispatcher.dispatchCompliance(null)
            } else {
                TaskExecutor.execute(ComplianceDispatchTask(null))
            }
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.end("ComplianceManager@6e88.cacheAndProcessComplianceSetting\$3\$1")
    }
}
