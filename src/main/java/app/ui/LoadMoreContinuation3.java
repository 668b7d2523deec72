/*
 * Continuation that lets SearchProsConsRepo.loadMore suspend and later resume, keeping the repo,
 * the state label and the last delivered result. On resumption it calls loadMore again with
 * itself. Unless loadMore suspends again, it wraps the value through Result2.box_impl before
 * returning.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.repo.SearchProsConsRepo;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.repo.SearchProsConsRepo", f = "SearchProsConsRepo.kt", l = {57}, m = "loadMore-gIAlu-s")
public final class LoadMoreContinuation3 extends SuspendContinuationImpl {
    public int label;
    public final SearchProsConsRepo repo;
    public Object savedResult;

    public LoadMoreContinuation3(SearchProsConsRepo searchProsConsRepo, Continuation<? super LoadMoreContinuation3> continuation) {
        super((Continuation) continuation);
        this.repo = searchProsConsRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchProsConsRepo@66e.loadMore$1");
        this.savedResult = obj;
        // The sign bit marks this call as a resumption, so loadMore, given this continuation,
        // continues from its saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object loadMoreResult = this.repo.loadMore(null, this);
        if (loadMoreResult == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.end("SearchProsConsRepo@66e.loadMore$1");
            return loadMoreResult;
        }
        Object box_impl = Result2.box_impl(loadMoreResult);
        TraceLogger.end("SearchProsConsRepo@66e.loadMore$1");
        return box_impl;
    }
}
