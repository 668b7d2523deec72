/*
 * Holds the suspended state of the view model's onLoadMore so the coroutine can resume it: the
 * view model, the last result and a label. invokeSuspend stores the resumed result and re-enters
 * onLoadMore with this object, between begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiDetailListViewModel;

@ContinuationMetadata(
   c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiDetailListViewModel",
   f = "BulletinEmojiDetailListViewModel.kt",
   l = 108,
   m = "onLoadMore"
)
public final class BulletinEmojiDetailListOnLoadMoreContinuation extends SuspendContinuationImpl {
   public final BulletinEmojiDetailListViewModel viewModel;

   public Object result;

   public int label;

   public BulletinEmojiDetailListOnLoadMoreContinuation(BulletinEmojiDetailListViewModel viewModel, Continuation<? super BulletinEmojiDetailListOnLoadMoreContinuation> continuation) {
      super((Continuation)continuation);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BulletinEmojiDetailListViewModel@caf4.onLoadMore$1");
      this.result = result;
      // Setting the sign bit marks this continuation as resuming, so the re-entered onLoadMore
      // reuses its saved state instead of wrapping it again.
      this.label |= Integer.MIN_VALUE;
      // The outcome is either the suspension marker or the finished value, and it goes back to the
      // coroutine machinery unchanged.
      Object outcome = this.viewModel.onLoadMore(null, this);
      TraceLogger.end("BulletinEmojiDetailListViewModel@caf4.onLoadMore$1");
      return outcome;
   }
}
