/*
 * Continuation for SearchProsConsRepo.refresh, holding the repo, the state label and the last
 * delivered result so that refresh can suspend and resume. On resumption it calls refresh again
 * with itself. It passes a suspension marker straight back, and otherwise boxes the value with
 * Result2.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.repo.SearchProsConsRepo;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.repo.SearchProsConsRepo", f = "SearchProsConsRepo.kt", l = {52}, m = "refresh-gIAlu-s")
public final class RefreshContinuation extends SuspendContinuationImpl {
    public int label;
    public final SearchProsConsRepo repo;
    public Object savedResult;

    public RefreshContinuation(SearchProsConsRepo searchProsConsRepo, Continuation<? super RefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.repo = searchProsConsRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchProsConsRepo@66e.refresh$1");
        this.savedResult = obj;
        // Setting the sign bit tells refresh that this continuation is resuming rather than
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        Object refreshResult = this.repo.refresh(null, this);
        if (refreshResult == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.end("SearchProsConsRepo@66e.refresh$1");
            return refreshResult;
        }
        Object box_impl = Result2.box_impl(refreshResult);
        TraceLogger.end("SearchProsConsRepo@66e.refresh$1");
        return box_impl;
    }
}
