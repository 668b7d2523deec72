/*
 * Saves the suspended state of reportReceiveB2CMessage on a PerfTimeBase. L$0 keeps the message
 * and L$1 another object local. On resume it stores the result, sets the resumption bit in label,
 * and re-enters the method with this object as its continuation, between trace markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.b2c.analytics.IMB2CAnalytics", f = "IMB2CAnalytics.kt", l = 74, m = "reportReceiveB2CMessage")
public final class ReportReceiveB2CMessageContinuation extends ContinuationImplBase {
    public ChatMessage4 L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final PerfTimeBase this$0;

    public ReportReceiveB2CMessageContinuation(PerfTimeBase perfTimeBase, CoroutineContinuation<? super ReportReceiveB2CMessageContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = perfTimeBase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("IMB2CAnalytics@8870.reportReceiveB2CMessage$1");
        this.result = $result;
        // The sign bit marks a resumption under the Kotlin coroutine convention, so the null
        // message argument is replaced by the saved one.
        this.label |= Integer.MIN_VALUE;
        Object reportReceiveB2CMessage = this.this$0.reportReceiveB2CMessage(null, this);
        TraceLogger.end("IMB2CAnalytics@8870.reportReceiveB2CMessage$1");
        return reportReceiveB2CMessage;
    }
}
