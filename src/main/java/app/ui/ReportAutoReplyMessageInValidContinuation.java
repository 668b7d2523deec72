/*
 * Saves the suspended state of reportAutoReplyMessageInValid on an AutoReplyLatencyReporter. It
 * keeps one object local in L$0 and the resume value in result. Resuming sets the sign bit of
 * label and re-enters the reporter's method with this object as the continuation, between trace
 * markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.b2c.analytics.IMBusinessPerformanceAnalytics", f = "IMBusinessChatAnalytics.kt", l = 163, m = "reportAutoReplyMessageInValid")
public final class ReportAutoReplyMessageInValidContinuation extends ContinuationImplBase {
    public Object L$0;
    public Object result;
    public int label;
    public final AutoReplyLatencyReporter this$0;

    public ReportAutoReplyMessageInValidContinuation(AutoReplyLatencyReporter autoReplyLatencyReporter, CoroutineContinuation<? super ReportAutoReplyMessageInValidContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = autoReplyLatencyReporter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("IMBusinessPerformanceAnalytics@4654.reportAutoReplyMessageInValid$1");
        this.result = $result;
        // The sign bit flags a resumption under the Kotlin coroutine convention, and the low bits
        // keep the resume point. This is why the three arguments can be passed as null.
        this.label |= Integer.MIN_VALUE;
        Object reportAutoReplyMessageInValid = this.this$0.reportAutoReplyMessageInValid(null, null, null, this);
        TraceLogger.end("IMBusinessPerformanceAnalytics@4654.reportAutoReplyMessageInValid$1");
        return reportAutoReplyMessageInValid;
    }
}
