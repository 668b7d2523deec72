/*
 * Resumes a suspended onLoadLatest call on the held view model. It stores the value it is handed
 * in result, marks label, then re-enters onLoadLatest with itself as the continuation and returns
 * what that call returns, with trace begin and end around it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.landscape.component.profile.LandscapeProfileListViewModel;

@SuspendDebugMetadata(
   c = "com.ss.android.ugc.aweme.feed.landscape.component.profile.LandscapeProfileListViewModel",
   f = "LandscapeProfileListViewModel.kt",
   l = 272,
   m = "onLoadLatest"
)
public final class OnLoadLatestContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final LandscapeProfileListViewModel viewModel;

   public OnLoadLatestContinuation(LandscapeProfileListViewModel viewModel, SuspendContinuation<? super OnLoadLatestContinuation> continuation) {
      this.viewModel = viewModel;
      super(continuation);
   }

   @Override
   public Object invokeSuspend(Object result) {
      TraceLogger.begin("LandscapeProfileListViewModel@74aa.onLoadLatest$1");
      this.result = result;
      // Sets the sign bit of label, the flag Kotlin suspend state machines use to tell a resumed
      // call from a fresh one.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.viewModel.onLoadLatest(null, this);
      TraceLogger.end("LandscapeProfileListViewModel@74aa.onLoadLatest$1");
      return outcome;
   }
}
