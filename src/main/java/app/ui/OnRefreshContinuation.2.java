/*
 * Resumption object for the view model's onRefresh suspend function. When resumed, it records the
 * incoming value, marks label, and calls onRefresh again with itself as the continuation, passing
 * back whatever that call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLivePlayFeedListViewModel;

@CoroutineMetadata(
   c = "com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLivePlayFeedListViewModel",
   f = "MultiTopLivePlayFeedListViewModel.kt",
   l = 477,
   m = "onRefresh"
)
public final class OnRefreshContinuation extends ContinuationImplBase {

   public final MultiTopLivePlayFeedListViewModel this$0;

   public Object result;

   /**
    * The RefreshSnapshot slot is public and is not written anywhere in this class.
    */
   public RefreshSnapshot L$0;

   public int label;

   public OnRefreshContinuation(MultiTopLivePlayFeedListViewModel model, CoroutineContinuation<? super OnRefreshContinuation> cont) {
      super((CoroutineContinuation) cont);
      this.this$0 = model;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("MultiTopLivePlayFeedListViewModel@e294.onRefresh$1");
      this.result = value;
      // Setting only the sign bit leaves the lower bits of label, and so any stored progress
      // value, unchanged.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.onRefresh(this);
      TraceLogger.end("MultiTopLivePlayFeedListViewModel@e294.onRefresh$1");
      return outcome;
   }
}
