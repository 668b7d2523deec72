/*
 * Resumes RepostFeedViewModel.whenLoadMore after a suspension. It keeps the view model plus the
 * label and result state, and invokeSuspend re-enters whenLoadMore with itself, traced by
 * MethodTracer.
 */
package app.ui;

import com.ss.android.ugc.aweme.repostfeed.viewmodel.RepostFeedViewModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.repostfeed.viewmodel.RepostFeedViewModel", f = "RepostFeedViewModel.kt", l = {178}, m = "whenLoadMore")
public final class RepostFeedLoadMoreContinuation extends ContinuationImpl2 {
  public int label;

  public Object result;

  public final RepostFeedViewModel viewModel;

  public RepostFeedLoadMoreContinuation(RepostFeedViewModel repostFeedViewModel,
      Continuation<? super RepostFeedLoadMoreContinuation> continuation) {
    super(continuation);
    this.viewModel = repostFeedViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    MethodTracer.begin("RepostFeedViewModel@b1b9.whenLoadMore$1");
    this.result = obj;
    // The resumed value is stored first, then the sign bit of label is set before re-entry; the
    // lower bits are left unchanged.
    this.label |= Integer.MIN_VALUE;
    Object loadMoreResult = this.viewModel.whenLoadMore(this);
    MethodTracer.end("RepostFeedViewModel@b1b9.whenLoadMore$1");
    return loadMoreResult;
  }
}
