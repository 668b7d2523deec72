/*
 * Continuation for a suspending loadMore call on NimbleCardRepositoryOperator. When resumed, it
 * stores the result, marks itself as resuming and calls loadMore again with itself, so the call
 * continues from the state saved here. A trace section wraps the call.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.nimble.repo.SearchNimbleCardRepository$operator$1", f = "SearchNimbleCardRepository.kt", l = {49}, m = "loadMore")
public final class NimbleCardLoadMoreContinuation extends SuspendContinuationImpl {
    // Holds the suspended call's progress; its sign bit marks a resumption.
    public int label;
    // Value or failure delivered on resume, read by loadMore when it continues.
    public Object result;
    public final NimbleCardRepositoryOperator repository;

    public NimbleCardLoadMoreContinuation(NimbleCardRepositoryOperator repository, CoroutineContinuation<? super NimbleCardLoadMoreContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SearchNimbleCardRepository@8da4.operator$1$loadMore$1");
        result = obj;
        // Setting the sign bit marks this as a resumption, so the suspending function reuses this
        // object instead of wrapping a new one.
        label |= Integer.MIN_VALUE;
        Object loadMore = repository.loadMore(null, null, this);
        // Ends the trace section before returning, whether loadMore completed or suspended again.
        TraceSection.end("SearchNimbleCardRepository@8da4.operator$1$loadMore$1");
        return loadMore;
    }
}
