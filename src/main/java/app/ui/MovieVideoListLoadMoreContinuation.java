/*
 * Suspension state for the movie video list view model's onLoadMore. When resumed, it stores the
 * result and calls onLoadMore again with itself, so the suspended call continues from its saved
 * label. Trace markers wrap that re-entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.topic.movie.detail.vm.MovieVideoListVM;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.topic.movie.detail.vm.MovieVideoListVM", f = "MovieVideoListVM.kt", l = {108}, m = "onLoadMore")
public final class MovieVideoListLoadMoreContinuation extends BaseContinuation {
    public Object data;
    public int label;
    public final MovieVideoListVM viewModel;

    public MovieVideoListLoadMoreContinuation(MovieVideoListVM movieVideoListVM, CoroutineContinuation<? super MovieVideoListLoadMoreContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = movieVideoListVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MovieVideoListVM@88f6.onLoadMore$1");
        this.data = obj;
        // Setting the sign bit of label marks this as a resumption, so onLoadMore does not treat
        // it as a new call.
        this.label |= Integer.MIN_VALUE;
        // The return value may be a suspension marker or the finished result.
        Object onLoadMore = this.viewModel.onLoadMore(null, this);
        TraceLogger.end("MovieVideoListVM@88f6.onLoadMore$1");
        return onLoadMore;
    }
}
