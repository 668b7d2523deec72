/*
 * Continuation for NearbyRepository2.fetchPreloadNearbyData. It keeps the repository, a resume
 * label, the last result and one long slot. When resumed, invokeSuspend stores the result, flags
 * the label and calls fetchPreloadNearbyData again with itself as continuation, inside a named
 * trace section.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.nearby.container.repo.NearbyRepository$operator$1", f = "NearbyRepository.kt", l = {66}, m = "fetchPreloadNearbyData")
public final class NearbyPreloadContinuation extends CoroutineContinuation {
    public int label;
    public Object result;
    public final NearbyRepository2 this$0;
    public long J$0;

    public NearbyPreloadContinuation(NearbyRepository2 repository, Continuation<? super NearbyPreloadContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NearbyRepository@94f4.operator$1$fetchPreloadNearbyData$1");
        this.result = obj;
        // Sets the sign bit of label, by the Kotlin coroutine convention, so the callee sees a
        // resumption of this continuation rather than a new call.
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = this.this$0.fetchPreloadNearbyData(null, this);
        TraceLogger.end("NearbyRepository@94f4.operator$1$fetchPreloadNearbyData$1");
        return invokeSuspend;
    }
}
