/*
 * Holds the suspended state of the poll view model's onRefresh: the view model, the last result
 * and a label. invokeSuspend stores the resumed result and calls onRefresh again with this object,
 * wrapped in trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollVoteDetailListViewModel;

@ContinuationMetadata(
   c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollVoteDetailListViewModel",
   f = "BulletinPollVoteDetailListViewModel.kt",
   l = 61,
   m = "onRefresh"
)
public final class BulletinPollVoteDetailListOnRefreshContinuation extends SuspendContinuationImpl {
   public final BulletinPollVoteDetailListViewModel viewModel;

   public Object result;

   public int label;

   public BulletinPollVoteDetailListOnRefreshContinuation(BulletinPollVoteDetailListViewModel viewModel, Continuation<? super BulletinPollVoteDetailListOnRefreshContinuation> continuation) {
      super((Continuation)continuation);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BulletinPollVoteDetailListViewModel@cfdd.onRefresh$1");
      this.result = result;
      // The sign bit marks a resume, so onRefresh picks up its saved state instead of starting a
      // new continuation.
      this.label |= Integer.MIN_VALUE;
      // Returns either the suspension marker or the final value unchanged.
      Object outcome = this.viewModel.onRefresh(this);
      TraceLogger.end("BulletinPollVoteDetailListViewModel@cfdd.onRefresh$1");
      return outcome;
   }
}
