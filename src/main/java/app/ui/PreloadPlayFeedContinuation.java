/*
 * Resumption object for the view model's preloadPlayFeedDataForRender suspend function. When
 * resumed, it saves the value into result, sets the high bit of label, and re-enters the preload
 * method with itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLivePlayFeedListViewModel;

@CoroutineMetadata(
   c = "com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLivePlayFeedListViewModel",
   f = "MultiTopLivePlayFeedListViewModel.kt",
   l = 220,
   m = "preloadPlayFeedDataForRender"
)
public final class PreloadPlayFeedContinuation extends ContinuationImplBase {

   public final MultiTopLivePlayFeedListViewModel this$0;

   public Object result;

   /**
    * L$0 is typed LiveSceneType and is only declared here; no shown method in this class reads or
    * writes it.
    */
   public LiveSceneType L$0;

   public int label;

   public PreloadPlayFeedContinuation(MultiTopLivePlayFeedListViewModel model, CoroutineContinuation<? super PreloadPlayFeedContinuation> cont) {
      super((CoroutineContinuation) cont);
      this.this$0 = model;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("MultiTopLivePlayFeedListViewModel@e294.preloadPlayFeedDataForRender$1");
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      // All three leading arguments are null and only the continuation carries state. The callee's
      // outcome is returned without inspection.
      Object outcome = this.this$0.preloadPlayFeedDataForRender(null, null, null, this);
      TraceLogger.end("MultiTopLivePlayFeedListViewModel@e294.preloadPlayFeedDataForRender$1");
      return outcome;
   }
}
