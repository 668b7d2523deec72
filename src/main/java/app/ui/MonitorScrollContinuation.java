/*
 * Holds the suspended state of ToolsFluencyEventReportKt.monitorScroll: the resume result and a
 * label. On resume, invokeSuspend stores the result and flags the label. It then calls
 * monitorScroll again with null for both arguments and this object as the continuation, returning
 * that call's value unchanged.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.eventtrack.ToolsFluencyEventReportKt", f = "ToolsFluencyEventReport.kt", l = {187}, m = "monitorScroll")
public final class MonitorScrollContinuation extends SuspendContinuationImpl {
    public Object result;

    public int label;

    public MonitorScrollContinuation(Continuation<? super MonitorScrollContinuation> c) {
        super(c);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ToolsFluencyEventReportKt@7991.monitorScroll$1");
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object trameScaleChannel = ToolsFluencyEventReportKt.monitorScroll(null, null, this);
        TraceLogger.end("ToolsFluencyEventReportKt@7991.monitorScroll$1");
        return trameScaleChannel;
    }
}
