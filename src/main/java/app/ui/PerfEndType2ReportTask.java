/*
 * Singleton Runnable that, when MonitorReporter is enabled, reports report_end_type 2 under
 * MonitorLastTask.CURRENT's code inside a trace section. DelayedPerfReportTask posts it after a
 * delay while the app is in the foreground.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PerfEndType2ReportTask implements Runnable {
                    public static final PerfEndType2ReportTask INSTANCE = new PerfEndType2ReportTask();

                    @Override
                    public final void run() {
                        TraceLogger.begin("PerformanceOptAssem@fe29.report0VVSomeTime$1$1$1");
                        try {
                            if (MonitorReporter.isEnabled()) {
                                // The code is read when the task runs, so a change during the
                                // delay is picked up.
                                int code = MonitorLastTask.CURRENT.getCode();
                                HashMap hashMap = new LinkedHashMap();
                                // Boxed explicitly here; PerfEndType1ReportTask relies on
                                // autoboxing for the same result.
                                hashMap.put("report_end_type", Integer.valueOf(2));
                                MonitorReporter.report(code, hashMap);
                            }
                        } catch (Throwable th) {
                            if (!ExceptionFilter.isIgnorable(th)) {
                                // Ignorable throwables are dropped; others propagate and skip
                                // TraceLogger.end.
                                throw th;
                            }
                        }
                        TraceLogger.end("PerformanceOptAssem@fe29.report0VVSomeTime$1$1$1");
                    }
                }
