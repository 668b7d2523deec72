/*
 * Resumes RepostFeedViewModel.whenRefresh after a suspension. It keeps the view model plus the
 * label and result state, and invokeSuspend re-enters whenRefresh with itself, traced by
 * MethodTracer.
 */
package app.ui;

import com.ss.android.ugc.aweme.repostfeed.viewmodel.RepostFeedViewModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.repostfeed.viewmodel.RepostFeedViewModel", f = "RepostFeedViewModel.kt", l = {128}, m = "whenRefresh")
public final class RepostFeedRefreshContinuation extends ContinuationImpl2 {
  public int label;

  public Object result;

  public final RepostFeedViewModel viewModel;

  public RepostFeedRefreshContinuation(RepostFeedViewModel repostFeedViewModel,
      Continuation<? super RepostFeedRefreshContinuation> continuation) {
    super(continuation);
    this.viewModel = repostFeedViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    MethodTracer.begin("RepostFeedViewModel@b1b9.whenRefresh$1");
    this.result = obj;
    // The resumed value is stored first, then the sign bit of label is set before re-entry; the
    // lower bits are left unchanged.
    this.label |= Integer.MIN_VALUE;
    Object refreshResult = this.viewModel.whenRefresh(this);
    MethodTracer.end("RepostFeedViewModel@b1b9.whenRefresh$1");
    return refreshResult;
  }
}
