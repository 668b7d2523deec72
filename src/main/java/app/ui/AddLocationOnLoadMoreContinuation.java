/*
 * Holds the suspended state of the view model's onLoadMore call. When resumed, it calls back into
 * that method with null as the first argument and itself as the continuation, bracketed by trace
 * markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.content.poicampaign.addlocation.AddLocationVideoViewModel;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.poi.content.poicampaign.addlocation.AddLocationVideoViewModel",
   f = "AddLocationVideoViewModel.kt",
   l = 62,
   m = "onLoadMore"
)
public final class AddLocationOnLoadMoreContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final AddLocationVideoViewModel viewModel;

   public AddLocationOnLoadMoreContinuation(AddLocationVideoViewModel viewModel, Continuation<? super AddLocationOnLoadMoreContinuation> completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("AddLocationVideoViewModel@c89f.onLoadMore$1");
      this.result = result;
      // The result is stored first; the sign bit on label then marks this as a resumption, so the
      // re-entered call reuses this object's saved state.
      this.label = this.label | Integer.MIN_VALUE;
      Object outcome = this.viewModel.onLoadMore(null, this);
      TraceLogger.end("AddLocationVideoViewModel@c89f.onLoadMore$1");
      return outcome;
   }
}
