/*
 * The continuation object for PoiCommentReviewListVM.onLoadMore. When resumed, it stores the value
 * it was resumed with, flags its label, and calls onLoadMore again with itself, so the suspend
 * function can pick up its saved state. The result, which may be final or a suspension marker,
 * goes back unchanged inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.reviews.tab.viewmodel.PoiCommentReviewListVM;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.poi.reviews.tab.viewmodel.PoiCommentReviewListVM", f = "PoiCommentReviewListVM.kt", l = 217, m = "onLoadMore")
public final class PoiCommentOnLoadMoreContinuation extends SuspendContinuationImpl {
  /**
   * Saved local slot for the suspend function's state; it is not read in this class.
   */
  public Object L$0;
  public Object result;
  public int label;
  public final PoiCommentReviewListVM vm;

  public PoiCommentOnLoadMoreContinuation(PoiCommentReviewListVM poiCommentReviewListVM, SuspendContinuation<? super PoiCommentOnLoadMoreContinuation> ks) {
    this.vm = poiCommentReviewListVM;
    super(ks);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("PoiCommentReviewListVM@4feb.onLoadMore$1");
    result = obj;
    // Marks the continuation as resumed before re-entering the suspend function.
    label |= 0x80000000;
    // The first argument is always 0L on re-entry, so any original value must be kept in the saved
    // state for the resumed function to use it.
    Object onLoadMore = this.vm.onLoadMore(0L, this);
    TraceLogger.end("PoiCommentReviewListVM@4feb.onLoadMore$1");
    return onLoadMore;
  }
}
