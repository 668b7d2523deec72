/*
 * Continuation for reportBulletinEvent that re-enters the reporter when resumed.
 */
package app.ui;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.notification.utils.EventReportUtils", f = "EventReportUtils.kt", l = {57}, m = "reportBulletinEvent")
public final class ReportBulletinEventContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final BulletinEventReporter reporter;

    public ReportBulletinEventContinuation(BulletinEventReporter bulletinEventReporter, SuspendContinuation<? super ReportBulletinEventContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.reporter = bulletinEventReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EventReportUtils@98df.reportBulletinEvent$2");
        // Stores the resumed value, sets the sign bit of label, then calls reportBulletinEvent
        // again with a null first argument and this object as continuation, returning its result
        // between trace begin and end.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object reportBulletinEvent = this.reporter.reportBulletinEvent(null, this);
        TraceLogger.end("EventReportUtils@98df.reportBulletinEvent$2");
        return reportBulletinEvent;
    }
}
