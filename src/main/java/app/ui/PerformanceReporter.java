/*
 * Consumer that ignores its argument and posts PerformanceReportTask.INSTANCE to the main handler,
 * between trace begin and end markers.
 */
package app.ui;

public final class PerformanceReporter<T> implements ObjectConsumer {
    public static final PerformanceReporter INSTANCE = new PerformanceReporter<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PerformanceOptAssem@fe29.report0VVSomeTime$1");
        ViewUtils5.postRunnable(MainHandlerProvider3.getMainHandler(), PerformanceReportTask.INSTANCE);
        TraceLogger.end("PerformanceOptAssem@fe29.report0VVSomeTime$1");
    }
}
