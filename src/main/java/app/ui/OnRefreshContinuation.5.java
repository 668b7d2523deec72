/*
 * Resumes a suspended onRefresh call on the held view model. It stores the incoming value in
 * result, marks label, then re-enters onRefresh with itself as the continuation and returns its
 * outcome, with trace begin and end around it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.landscape.component.profile.LandscapeProfileListViewModel;

@SuspendDebugMetadata(
   c = "com.ss.android.ugc.aweme.feed.landscape.component.profile.LandscapeProfileListViewModel",
   f = "LandscapeProfileListViewModel.kt",
   l = 103,
   m = "onRefresh"
)
public final class OnRefreshContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final LandscapeProfileListViewModel viewModel;

   public OnRefreshContinuation(LandscapeProfileListViewModel viewModel, SuspendContinuation<? super OnRefreshContinuation> continuation) {
      this.viewModel = viewModel;
      super(continuation);
   }

   @Override
   public Object invokeSuspend(Object result) {
      TraceLogger.begin("LandscapeProfileListViewModel@74aa.onRefresh$1");
      this.result = result;
      // Sets the sign bit of label, the flag Kotlin suspend state machines use to tell a resumed
      // call from a fresh one.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.viewModel.onRefresh(this);
      TraceLogger.end("LandscapeProfileListViewModel@74aa.onRefresh$1");
      return outcome;
   }
}
