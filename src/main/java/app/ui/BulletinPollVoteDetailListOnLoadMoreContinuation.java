/*
 * Holds the suspended state of the poll view model's onLoadMore: the view model, the last result
 * and a label. invokeSuspend records the resumed result and re-enters onLoadMore with this object,
 * between begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollVoteDetailListViewModel;

@ContinuationMetadata(
   c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollVoteDetailListViewModel",
   f = "BulletinPollVoteDetailListViewModel.kt",
   l = 112,
   m = "onLoadMore"
)
public final class BulletinPollVoteDetailListOnLoadMoreContinuation extends SuspendContinuationImpl {
   public final BulletinPollVoteDetailListViewModel viewModel;

   public Object result;

   public int label;

   public BulletinPollVoteDetailListOnLoadMoreContinuation(BulletinPollVoteDetailListViewModel viewModel, Continuation<? super BulletinPollVoteDetailListOnLoadMoreContinuation> continuation) {
      super((Continuation)continuation);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BulletinPollVoteDetailListViewModel@cfdd.onLoadMore$1");
      this.result = result;
      // Setting the sign bit tells the re-entered onLoadMore that this continuation is resuming,
      // so it continues from the saved label.
      this.label |= Integer.MIN_VALUE;
      // Returns either the suspension marker or the finished value unchanged.
      Object outcome = this.viewModel.onLoadMore(null, this);
      TraceLogger.end("BulletinPollVoteDetailListViewModel@cfdd.onLoadMore$1");
      return outcome;
   }
}
