/*
 * Continuation for NearbyRepository2.fetchInnerFeedData. It keeps the repository, a resume label,
 * the last result and one long slot. invokeSuspend records the resumed value, marks the label and
 * re-enters fetchInnerFeedData with itself as continuation, wrapped in a trace section named after
 * the inner-feed fetch.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.nearby.container.repo.NearbyRepository$operator$1", f = "NearbyRepository.kt", l = {162}, m = "fetchNearbyInnerFeedData")
public final class NearbyInnerFeedContinuation extends CoroutineContinuation {
    public int label;
    public Object result;
    public final NearbyRepository2 this$0;
    public long J$0;

    public NearbyInnerFeedContinuation(NearbyRepository2 repository, Continuation<? super NearbyInnerFeedContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NearbyRepository@94f4.operator$1$fetchNearbyInnerFeedData$1");
        this.result = obj;
        // The sign bit of label marks this as a resumption, by the Kotlin coroutine convention, so
        // the callee reuses this continuation instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = this.this$0.fetchInnerFeedData(null, 0, null, null, this);
        TraceLogger.end("NearbyRepository@94f4.operator$1$fetchNearbyInnerFeedData$1");
        return invokeSuspend;
    }
}
