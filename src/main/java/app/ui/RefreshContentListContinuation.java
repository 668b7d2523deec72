/*
 * Continuation object for the fetcher's doRefreshContentList. Resuming stores the result, sets the
 * top bit of label and calls that method again with four null arguments and itself, between trace
 * markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.page.mix.container.repo.BaseMixRefreshRepo", f = "BaseMixRefreshRepo.kt", l = {285, 287, 289}, m = "doRefreshContentList")
public final class RefreshContentListContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final MixPageSearchFetcher fetcher;

    public RefreshContentListContinuation(MixPageSearchFetcher mixPageSearchFetcher, Continuation<? super RefreshContentListContinuation> continuation) {
        super(continuation);
        this.fetcher = mixPageSearchFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseMixRefreshRepo@8c91.doRefreshContentList$1");
        this.result = obj;
        // Only the top bit is set; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        Object objDoRefreshContentList = this.fetcher.doRefreshContentList(null, null, null, null, this);
        TraceLogger.end("BaseMixRefreshRepo@8c91.doRefreshContentList$1");
        return objDoRefreshContentList;
    }
}
