/*
 * A stateless consumer whose accept ignores its argument and only opens and closes one trace
 * section.
 */
package app.ui;

// Consumer for PaidEventManager.scheduleReportPreviewInfo() that only records a trace.
public final class ReportSubscriber<T> implements Consumer2 {
    /**
     * The class holds no state, so this single shared instance can be reused by any caller.
     */
    public static final ReportSubscriber INSTANCE = new ReportSubscriber();

    public ReportSubscriber() {
    }

    @Override
    public final void accept(Object obj) {
        // Begin and end use the same label, so the section always pairs up.
        TraceLogger.begin("PaidEventManager@f316.scheduleReportPreviewInfo$2");
        TraceLogger.end("PaidEventManager@f316.scheduleReportPreviewInfo$2");
    }
}
