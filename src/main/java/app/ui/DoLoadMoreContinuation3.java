package app.ui;

import app.lynx.LynxContext;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.search.lynx.awemepool.SearchAwemePoolUltraProMax$createStandaloneModel$repo$1", f = "SearchAwemePoolUltraProMax.kt", l = 686, m = "doLoadMore")
public final class DoLoadMoreContinuation3 extends SuspendContinuationImpl {
    public final LoadMoreRepository loadMoreRepository;
    public LoadMoreRepository repository;
    public LynxContext context;
    public AwemePoolSection section;
    public Object result;
    public int label;

    public DoLoadMoreContinuation3(LoadMoreRepository loadMoreRepository, CoroutineContinuation<? super DoLoadMoreContinuation3> continuation) {
        super((CoroutineContinuation) continuation);
        this.loadMoreRepository = loadMoreRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchAwemePoolUltraProMax@5df8.createStandaloneModel$repo$1$doLoadMore$1");
        this.result = obj;
        // Setting the top bit leaves the lower bits of label unchanged, which lets doLoadMore tell
        // a resume of this continuation from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object doLoadMore = this.loadMoreRepository.doLoadMore(this);
        TraceLogger.end("SearchAwemePoolUltraProMax@5df8.createStandaloneModel$repo$1$doLoadMore$1");
        // Passes back whatever doLoadMore returned, unchanged.
        return doLoadMore;
    }
}
