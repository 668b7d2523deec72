/*
 * Singleton Runnable that, while the app is in the foreground, posts PerfEndType2ReportTask to the
 * main handler after a delay from zeroVideoViewDelay; in the background it schedules nothing.
 */
package app.ui;

public final class DelayedPerfReportTask implements Runnable {
                    public static final DelayedPerfReportTask INSTANCE = new DelayedPerfReportTask();

                    @Override
                    public final void run() {
                        String str = "PerformanceOptAssem@fe29.report0VVSomeTime$1$1";
                        TraceLogger.begin(str);
                        try {
                            // Checked at run time, not when this task was posted.
                            if (ActivityStack.isAppInForeground()) {
                                // The delay flag is read on each run, and intValue truncates a
                                // non-integral Number, e.g. 1500.7 becomes 1500.
                                ViewUtils.postDelayed(((Number) ZeroVideoViewFeatureFlags.zeroVideoViewDelay.getValue()).intValue(), MainHandlerProvider.getMainHandler(), PerfEndType2ReportTask.INSTANCE);
                            }
                        } catch (Throwable th) {
                            // Ignorable throwables are dropped; others propagate and skip
                            // TraceLogger.end.
                            if (!ExceptionFilter.isIgnorable(th)) {
                                throw th;
                            }
                        }
                        TraceLogger.end(str);
                    }
                }
