/*
 * Resumption object for the view model's onLoadMore path. On resume it stores the incoming value
 * in result, sets the sign bit of label, and calls loadMorePlayFeed with itself, returning that
 * call's outcome unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLivePlayFeedListViewModel;

@CoroutineMetadata(
   c = "com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLivePlayFeedListViewModel",
   f = "MultiTopLivePlayFeedListViewModel.kt",
   l = 531,
   m = "onLoadMore"
)
public final class OnLoadMoreContinuation extends ContinuationImplBase {

   public final MultiTopLivePlayFeedListViewModel this$0;

   public Object result;

   public int label;

   public OnLoadMoreContinuation(MultiTopLivePlayFeedListViewModel model, CoroutineContinuation<? super OnLoadMoreContinuation> cont) {
      super((CoroutineContinuation) cont);
      this.this$0 = model;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("MultiTopLivePlayFeedListViewModel@e294.onLoadMore$1");
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      // The method re-entered is loadMorePlayFeed, even though the trace label and metadata name
      // onLoadMore.
      Object outcome = this.this$0.loadMorePlayFeed(this);
      TraceLogger.end("MultiTopLivePlayFeedListViewModel@e294.onLoadMore$1");
      return outcome;
   }
}
