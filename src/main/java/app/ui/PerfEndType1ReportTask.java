/*
 * Singleton Runnable that, when MonitorReporter is enabled, reports report_end_type 1 under
 * MonitorLastTask.CURRENT's code inside a trace section. PerfFragmentChangeListener posts it when
 * the user leaves the home fragment.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PerfEndType1ReportTask implements Runnable {
    public static final PerfEndType1ReportTask INSTANCE = new PerfEndType1ReportTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("PerformanceOptAssem@fe29.report0VVSomeTime$2$1");
        try {
            if (MonitorReporter.isEnabled()) {
                int code = MonitorLastTask.CURRENT.getCode();
                // LinkedHashMap keeps key insertion order; it fits a HashMap variable because it
                // extends HashMap.
                HashMap hashMap = new LinkedHashMap();
                // The literal 1 is autoboxed to Integer.
                hashMap.put("report_end_type", 1);
                MonitorReporter.report(code, hashMap);
            }
        } catch (Throwable th) {
            // Ignorable throwables are dropped; others propagate and skip TraceLogger.end.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PerformanceOptAssem@fe29.report0VVSomeTime$2$1");
    }
}
