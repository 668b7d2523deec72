/*
 * Holds the suspended state of the view model's sendRequest call. When resumed, it re-enters
 * fetchVideoPage with null as the first argument and itself as the continuation, bracketed by
 * trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.content.poicampaign.addlocation.AddLocationVideoViewModel;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.poi.content.poicampaign.addlocation.AddLocationVideoViewModel",
        f = "AddLocationVideoViewModel.kt",
        l = 127,
        m = "sendRequest"
)
public final class AddLocationSendRequestContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public Object value;
   public final AddLocationVideoViewModel viewModel;

   public AddLocationSendRequestContinuation(AddLocationVideoViewModel viewModel, Continuation<? super AddLocationSendRequestContinuation> completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("AddLocationVideoViewModel@c89f.sendRequest$1");
      this.result = result;
      // The result is stored first; the sign bit on label then marks this as a resumption, so
      // fetchVideoPage picks up this object's saved state rather than starting over.
      this.label = this.label | Integer.MIN_VALUE;
      Object outcome = this.viewModel.fetchVideoPage(null, this);
      TraceLogger.end("AddLocationVideoViewModel@c89f.sendRequest$1");
      return outcome;
   }
}
