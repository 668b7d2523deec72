/*
 * Holds the state of a suspended fetchInteractData call on the repost view model. When resumed,
 * invokeSuspend stores the incoming result and marks the label. It then re-enters
 * fetchInteractData with this continuation so that the call carries on from its saved label, all
 * between trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel",
   f = "RepostInteractListViewModel.kt",
   l = {185},
   m = "fetchInteractData"
)
public final class RepostFetchInteractContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final RepostInteractListViewModel viewModel;

   public RepostFetchInteractContinuation(RepostInteractListViewModel viewModel, Continuation<? super RepostFetchInteractContinuation> completion) {
      super((Continuation)completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("RepostInteractListViewModel@3304.fetchInteractData$1");
      this.result = value;
      // Setting the sign bit tells fetchInteractData that this continuation is being resumed
      // rather than passed in fresh.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.viewModel.fetchInteractData(this);
      TraceLogger.end("RepostInteractListViewModel@3304.fetchInteractData$1");
      return outcome;
   }
}
