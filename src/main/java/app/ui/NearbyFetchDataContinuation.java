/*
 * Continuation for the suspending NearbyRepository2.fetchNearbyData call. It keeps the repository,
 * a resume label, the last result and two saved-value slots. When resumed, invokeSuspend stores
 * the incoming result, flags the label and calls fetchNearbyData again with itself as the
 * continuation, inside a named trace section.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.nearby.container.repo.NearbyRepository$operator$1", f = "NearbyRepository.kt", l = {112}, m = "fetchNearbyData")
public final class NearbyFetchDataContinuation extends CoroutineContinuation {
    public int label;
    public Object result;
    public final NearbyRepository2 this$0;
    public long J$0;
    public Object L$0;

    public NearbyFetchDataContinuation(NearbyRepository2 repository, Continuation<? super NearbyFetchDataContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NearbyRepository@94f4.operator$1$fetchNearbyData$1");
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention, letting the
        // callee recognise this object as a resumption of its own continuation.
        this.label |= Integer.MIN_VALUE;
        // The return value is passed back unchanged, so it is either the final result or a
        // suspension signal for the caller.
        Object invokeSuspend = this.this$0.fetchNearbyData(null, 0, null, null, this);
        TraceLogger.end("NearbyRepository@94f4.operator$1$fetchNearbyData$1");
        return invokeSuspend;
    }
}
