/*
 * Continuation for the suspending getAllBusinessConfigAsync call on a StrategyPlatformImpl. When
 * it is resumed, it stores the resume value, marks its label and calls the same method again with
 * itself, so the method can pick up its saved state.
 */
package app.ui;

@CoroutineDebugMeta(c = "com.ss.android.ugc.aweme.im.strategy.StrategyPlatformManager", f = "StrategyPlatformManager.kt", l = {387}, m = "getAllBusinessConfigAsync")
public final class BusinessConfigContinuation extends SuspendContinuationImpl {

    public int labelState;
    public Object result;
    public final StrategyPlatformImpl platform;

    public BusinessConfigContinuation(StrategyPlatformImpl p, Continuation<? super BusinessConfigContinuation> c) {
        super((Continuation) c);
        this.platform = p;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("StrategyPlatformManager@54c7.getAllBusinessConfigAsync$1");
        this.result = value;
        // ORing with Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a label
        // of 1 becomes 0x80000001.
        labelState |= Integer.MIN_VALUE;
        // The null and false arguments are placeholders. The method works from this continuation,
        // and its return value is passed back after the trace section closes.
        Object asyncResult = platform.getAllBusinessConfigAsync(null, null, null, null, false, this);
        TraceLogger.end("StrategyPlatformManager@54c7.getAllBusinessConfigAsync$1");
        return asyncResult;
    }
}
