/*
 * Continuation for SearchProsConsRepo.request. Besides the label and the delivered result, it
 * declares flowState and repoRef, which this class itself never sets. On resumption it calls
 * request again with a zero int argument and itself, then returns either the suspension marker
 * unchanged or the value boxed through Result2.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.repo.SearchProsConsRepo;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.repo.SearchProsConsRepo", f = "SearchProsConsRepo.kt", l = {79, 83}, m = "request-0E7RQCE")
public final class RequestContinuation extends SuspendContinuationImpl {
    public ViewModelOwner flowState;
    public int label;
    public final SearchProsConsRepo repo;
    public SearchProsConsRepo repoRef;
    public Object result;

    public RequestContinuation(SearchProsConsRepo searchProsConsRepo, Continuation<? super RequestContinuation> continuation) {
        super((Continuation) continuation);
        this.repo = searchProsConsRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchProsConsRepo@66e.request$1");
        this.result = obj;
        // The sign bit flags a resumption, so request picks up at its stored label.
        this.label |= Integer.MIN_VALUE;
        Object requestResult = this.repo.request(null, 0, this);
        if (requestResult == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.end("SearchProsConsRepo@66e.request$1");
            return requestResult;
        }
        Object box_impl = Result2.box_impl(requestResult);
        TraceLogger.end("SearchProsConsRepo@66e.request$1");
        return box_impl;
    }
}
