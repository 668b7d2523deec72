/*
 * Continuation object for the fetcher's realDoContentListRefreshWork. On resume it saves the
 * incoming result in result, sets the top bit of label and calls that method again, between trace
 * begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.page.mix.container.repo.BaseMixRefreshRepo", f = "BaseMixRefreshRepo.kt", l = {1117, 1229, 1254, 1264, 1267}, m = "realDoContentListRefreshWork")
public final class RealRefreshWorkContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public RefreshContext L$1;
    public MixPageViewModel L$2;
    public SearchRequest L$3;
    public long J$0;
    public Object result;
    public int label;
    public final MixPageSearchFetcher fetcher;

    public RealRefreshWorkContinuation(MixPageSearchFetcher mixPageSearchFetcher, Continuation<? super RealRefreshWorkContinuation> continuation) {
        super(continuation);
        this.fetcher = mixPageSearchFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseMixRefreshRepo@8c91.realDoContentListRefreshWork$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The three leading arguments are null and this object is the last. The method's return
        // value, including any suspended marker, comes back unchanged.
        Object objRealDoContentListRefreshWork = this.fetcher.realDoContentListRefreshWork(null, null, null, this);
        TraceLogger.end("BaseMixRefreshRepo@8c91.realDoContentListRefreshWork$1");
        return objRealDoContentListRefreshWork;
    }
}
