/*
 * Continuation object for the preload-if-rules-hit suspend function of SparkPreloadDispatcher.
 * When resumed, it stores the value, marks label, and calls the dispatcher's preload method again
 * with null for both other arguments and itself as continuation, returning that method's result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.utils.CapcutAnchorSparkPreloadUtil", f = "CapcutAnchorSparkPreloadUtil.kt", l = {189}, m = "preloadSparkIfHitRules")
public final class CapcutSparkPreloadContinuation extends ContinuationImpl {
    public Object L$0;
    // State number of the call. The or below sets only the sign bit, so 1 becomes -2147483647, and
    // clearing that bit gives 1 back.
    public int label;
    public Object result;
    public final SparkPreloadDispatcher this$0;

    public CapcutSparkPreloadContinuation(SparkPreloadDispatcher sparkPreloadDispatcher, Continuation<? super CapcutSparkPreloadContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = sparkPreloadDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CapcutAnchorSparkPreloadUtil@bde2.preloadSparkIfHitRules$1");
        this.result = obj;
        // The sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object preloadSpark = this.this$0.preloadSpark(null, null, this);
        TraceSection.end("CapcutAnchorSparkPreloadUtil@bde2.preloadSparkIfHitRules$1");
        return preloadSpark;
    }
}
