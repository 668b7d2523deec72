/*
 * Continuation that resumes SearchAwemeRepo.doLoadMore: it stores the incoming value, calls
 * doLoadMore again with itself as the continuation, and brackets the call with trace markers.
 */
package app.ui;

@CoroutineDebugInfo(f = "SearchAwemePoolViewModelNG.kt", m = "doLoadMore", c = "com.ss.android.ugc.aweme.search.pages.result.topsearch.horizontal.ng.viewmodel.SearchAwemePoolViewModelNG$RepoImpl", l = {262, 312})
public final class DoLoadMoreContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SearchAwemeRepo repo;

    public DoLoadMoreContinuation(SearchAwemeRepo repo, Continuation<? super DoLoadMoreContinuation> continuation) {
        this.repo = repo;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object doLoadMore;
        TraceLogger.begin("SearchAwemePoolViewModelNG$RepoImpl@6c1.doLoadMore$1");
        result = obj;
        // Sets the top bit of label before re-entering doLoadMore, so the method can tell it is
        // being resumed and not called fresh.
        label |= Integer.MIN_VALUE;
        doLoadMore = repo.doLoadMore(this);
        TraceLogger.end("SearchAwemePoolViewModelNG$RepoImpl@6c1.doLoadMore$1");
        // Returned unchanged, whether it is a finished value or the suspension marker.
        return doLoadMore;
    }
}
