/*
 * Holds the state of a suspended onRefresh call on the repost view model. On resume it saves the
 * result, sets the top bit of label and calls onRefresh again with itself, so the call continues
 * from its saved label.
 */
package app.ui;

import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel",
   f = "RepostInteractListViewModel.kt",
   l = {163, 172},
   m = "onRefresh"
)
public final class RepostOnRefreshContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final RepostInteractListViewModel viewModel;

   public RepostOnRefreshContinuation(RepostInteractListViewModel viewModel, Continuation<? super RepostOnRefreshContinuation> completion) {
      super((Continuation)completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("RepostInteractListViewModel@3304.onRefresh$1");
      this.result = value;
      // The sign bit marks a resumption; onRefresh uses it to reuse this continuation instead of
      // creating a new one.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.viewModel.onRefresh(this);
      TraceLogger.end("RepostInteractListViewModel@3304.onRefresh$1");
      return outcome;
   }
}
