/*
 * Saves the suspended state of checkAndReportAutoReplyMessageLatency on an
 * AutoReplyLatencyReporter. The L$ fields keep object locals, J$0 keeps a long local, and result
 * keeps the value delivered on resume. On resume it re-enters the reporter's method with itself as
 * the continuation, between trace begin and end markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.b2c.analytics.IMBusinessPerformanceAnalytics", f = "IMBusinessChatAnalytics.kt", l = 128, m = "checkAndReportAutoReplyMessageLatency")
public final class CheckAndReportAutoReplyMessageLatencyContinuation extends ContinuationImplBase {
    public Object L$0;
    public Object L$1;
    public long J$0;
    public Object result;
    public int label;
    public final AutoReplyLatencyReporter this$0;

    public CheckAndReportAutoReplyMessageLatencyContinuation(AutoReplyLatencyReporter autoReplyLatencyReporter, CoroutineContinuation<? super CheckAndReportAutoReplyMessageLatencyContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = autoReplyLatencyReporter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("IMBusinessPerformanceAnalytics@4654.checkAndReportAutoReplyMessageLatency$1");
        this.result = $result;
        // Following the Kotlin coroutine convention, OR-ing in the sign bit marks this as a
        // resumption while the low bits keep the resume point. The method then reads its saved
        // state from this object, not from the null arguments.
        this.label |= Integer.MIN_VALUE;
        Object checkAndReportAutoReplyMessageLatency = this.this$0.checkAndReportAutoReplyMessageLatency(null, null, this);
        TraceLogger.end("IMBusinessPerformanceAnalytics@4654.checkAndReportAutoReplyMessageLatency$1");
        return checkAndReportAutoReplyMessageLatency;
    }
}
