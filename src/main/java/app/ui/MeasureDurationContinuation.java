/*
 * Continuation for the suspending measureDuration function. Each resumption stores the result and
 * marks label, then calls MeasureDurationImpl.measureDuration again with itself. It returns
 * whatever that call returns, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.mob.IMMessageRequestKVPerfAnalyticsKt", f = "IMMessageRequestKVPerfAnalytics.kt", l = 173, m = "measureDuration")
public final class MeasureDurationContinuation<T> extends SuspendContinuationImpl {
    /**
     * valueRef, tempRef, startTime and label keep measureDuration's state between resumptions;
     * this class only sets result and label.
     */
    public ValueBox valueRef;
    public ValueBox tempRef;
    public long startTime;
    public Object result;
    public int label;

    public MeasureDurationContinuation(Continuation<? super MeasureDurationContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object objResult) {
        TraceLogger.begin("IMMessageRequestKVPerfAnalyticsKt@517.measureDuration$1");
        this.result = objResult;
        // Setting the sign bit on label lets measureDuration recognise this object as an existing
        // continuation that is resuming.
        this.label |= Integer.MIN_VALUE;
        Object result = MeasureDurationImpl.measureDuration(this, null);
        TraceLogger.end("IMMessageRequestKVPerfAnalyticsKt@517.measureDuration$1");
        return result;
    }
}
