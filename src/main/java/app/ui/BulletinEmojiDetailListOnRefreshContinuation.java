/*
 * Holds the suspended state of the view model's onRefresh: the view model, the last result and a
 * label. invokeSuspend records the resumed result and calls onRefresh again with this object,
 * wrapped in trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiDetailListViewModel;

@ContinuationMetadata(
   c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiDetailListViewModel",
   f = "BulletinEmojiDetailListViewModel.kt",
   l = 69,
   m = "onRefresh"
)
public final class BulletinEmojiDetailListOnRefreshContinuation extends SuspendContinuationImpl {
   public final BulletinEmojiDetailListViewModel viewModel;

   public Object result;

   public int label;

   public BulletinEmojiDetailListOnRefreshContinuation(BulletinEmojiDetailListViewModel viewModel, Continuation<? super BulletinEmojiDetailListOnRefreshContinuation> continuation) {
      super((Continuation)continuation);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BulletinEmojiDetailListViewModel@caf4.onRefresh$1");
      this.result = result;
      // Setting the sign bit flags a resume, so onRefresh continues from the saved label instead
      // of creating a fresh continuation.
      this.label |= Integer.MIN_VALUE;
      // The outcome is either the suspension marker or the final value, and it is returned
      // unchanged.
      Object outcome = this.viewModel.onRefresh(this);
      TraceLogger.end("BulletinEmojiDetailListViewModel@caf4.onRefresh$1");
      return outcome;
   }
}
