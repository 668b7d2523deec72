/*
 * Suspension state for the book video list view model's onLoadMore. When resumed, it stores the
 * result and calls onLoadMore again with itself, so the suspended call picks up from its saved
 * label. Trace markers wrap that re-entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.topic.book.detail.vm.BookVideoListVM;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.topic.book.detail.vm.BookVideoListVM", f = "BookVideoListVM.kt", l = {97}, m = "onLoadMore")
public final class BookVideoListLoadMoreContinuation extends BaseContinuation {
    public Object data;
    public int label;
    public final BookVideoListVM viewModel;

    public BookVideoListLoadMoreContinuation(BookVideoListVM bookVideoListVM, CoroutineContinuation<? super BookVideoListLoadMoreContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = bookVideoListVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BookVideoListVM@dff.onLoadMore$1");
        this.data = obj;
        // Setting the sign bit of label lets onLoadMore see that this object is being resumed
        // rather than started fresh.
        this.label |= Integer.MIN_VALUE;
        // The result is returned as is, so it may be a suspension marker or the finished value.
        Object onLoadMore = this.viewModel.onLoadMore(null, this);
        TraceLogger.end("BookVideoListVM@dff.onLoadMore$1");
        return onLoadMore;
    }
}
