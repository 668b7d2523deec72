/*
 * Continuation for a suspending fetchNimbleConfig call on NimbleCardRepositoryOperator. On resume
 * it saves the incoming result, flags itself and calls fetchNimbleConfig again with itself, so the
 * call picks up where it stopped. A trace section wraps the call.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.nimble.repo.SearchNimbleCardRepository$operator$1", f = "SearchNimbleCardRepository.kt", l = {37}, m = "fetchNimbleConfig")
public final class NimbleConfigFetchContinuation extends SuspendContinuationImpl {
    // Progress of the suspended call; its sign bit is the resumption flag.
    public int label;
    public Object result;
    public final NimbleCardRepositoryOperator repository;

    public NimbleConfigFetchContinuation(NimbleCardRepositoryOperator repository, CoroutineContinuation<? super NimbleConfigFetchContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        TraceSection.begin("SearchNimbleCardRepository@8da4.operator$1$fetchNimbleConfig$1");
        this.result = p1;
        // The sign bit tells fetchNimbleConfig that this continuation is being resumed, so it is
        // reused rather than replaced.
        this.label |= Integer.MIN_VALUE;
        Object fetchConfig = repository.fetchNimbleConfig(null, this);
        // Closes the trace section on both outcomes: a finished value or another suspension.
        TraceSection.end("SearchNimbleCardRepository@8da4.operator$1$fetchNimbleConfig$1");
        return fetchConfig;
    }
}
