/*
 * Deferred report that passes the stored event name and parameter map to the reporter held in
 * AppLogHolder, if one is set when the task runs.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class ReportAppLogTask implements Runnable {
    public final String event;
    public final Map<String, Object> params;

    public ReportAppLogTask(String str, Map<String, ? extends Object> map) {
        this.event = str;
        this.params = (Map<String, Object>) map;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("MonitorUtils@f119.reportAppLog$1");
        try {
            Function2 function2 = AppLogHolder.reporter;
            // The reporter is read at run time, not at construction; when it is null, only the
            // trace markers are recorded.
            if (function2 != null) {
                function2.invoke(this.event, this.params);
            }
        } catch (Throwable th) {
            // Throwables from the reporter are rethrown unless ExceptionFilter suppresses them,
            // and a rethrow skips the end marker.
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("MonitorUtils@f119.reportAppLog$1");
    }
}
