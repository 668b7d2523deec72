/*
 * Holds the suspended state of the view model's onRefresh call. When resumed, it re-enters
 * onRefresh with itself as the only argument, bracketed by trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.content.poicampaign.addlocation.AddLocationVideoViewModel;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.poi.content.poicampaign.addlocation.AddLocationVideoViewModel",
   f = "AddLocationVideoViewModel.kt",
   l = 58,
   m = "onRefresh"
)
public final class AddLocationOnRefreshContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final AddLocationVideoViewModel viewModel;

   public AddLocationOnRefreshContinuation(AddLocationVideoViewModel viewModel, Continuation<? super AddLocationOnRefreshContinuation> completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("AddLocationVideoViewModel@c89f.onRefresh$1");
      this.result = result;
      // The result is stored first; the sign bit on label then marks this as a resumption, so the
      // re-entered call reuses this object's state.
      this.label = this.label | Integer.MIN_VALUE;
      Object outcome = this.viewModel.onRefresh(this);
      TraceLogger.end("AddLocationVideoViewModel@c89f.onRefresh$1");
      return outcome;
   }
}
