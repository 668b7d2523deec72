/*
 * A resumable continuation for the first-page fetch. When resumed, it stores the value it was
 * handed and sets its resume flag. It then calls loadFirstPage again on its repository with a null
 * banner argument, passing itself as the continuation, and wraps that call in a trace section.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.ug.trending.list.model.ECTrendingRepo$operator$1", f = "ECTrendingRepo.kt", l = {103}, m = "fetchTrendingPageData")
public final class FetchTrendingPageDataContinuation extends SuspendContinuationImpl {

    public final FeedRepositoryImpl repository;

    // Holds the value from the latest resumption, set before the repository is called again.
    public Object result;

    // Flag bits that this continuation shares with the repository call it passes itself to.
    public int state;

    public FetchTrendingPageDataContinuation(FeedRepositoryImpl feedRepositoryImpl, CoroutineContinuation<? super FetchTrendingPageDataContinuation> continuation) {
        super(continuation);
        this.repository = feedRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ECTrendingRepo@56f7.operator$1$fetchTrendingPageData$1");
        this.result = obj;
        // Marks the call as a resumption of this continuation.
        this.state |= Integer.MIN_VALUE;
        Object objLoadFirstPage = this.repository.loadFirstPage(null, this);
        TraceSection.end("ECTrendingRepo@56f7.operator$1$fetchTrendingPageData$1");
        // The repository's return value is handed back unchanged, after the trace section has been
        // closed.
        return objLoadFirstPage;
    }
}
