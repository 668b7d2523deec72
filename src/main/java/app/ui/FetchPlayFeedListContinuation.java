/*
 * Resumption object for the view model's fetchPlayFeedList suspend function. It holds the view
 * model, and on resume it re-enters fetchPlayFeedList with itself as the continuation. Of its
 * public slots, only result and label are written here; the typed slots are not touched in this
 * class.
 */
package app.ui;

import com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLivePlayFeedListViewModel;

@CoroutineMetadata(
   c = "com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLivePlayFeedListViewModel",
   f = "MultiTopLivePlayFeedListViewModel.kt",
   l = 305,
   m = "fetchPlayFeedList"
)
public final class FetchPlayFeedListContinuation extends ContinuationImplBase {

   public final MultiTopLivePlayFeedListViewModel this$0;

   public long J$0;

   public long J$1;

   public Object result;

   public Object L$0;

   public LiveSceneType L$1;

   public TopLiveLinkRecord L$2;

   public boolean Z$0;

   public int label;

   public FetchPlayFeedListContinuation(MultiTopLivePlayFeedListViewModel model, CoroutineContinuation<? super FetchPlayFeedListContinuation> cont) {
      super((CoroutineContinuation) cont);
      this.this$0 = model;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("MultiTopLivePlayFeedListViewModel@e294.fetchPlayFeedList$1");
      this.result = value;
      // Only the sign bit of label is set, so its lower bits keep whatever value they had before
      // the resume.
      this.label |= Integer.MIN_VALUE;
      // The other arguments go in as null or false, with this as the continuation, and the
      // callee's return value is handed back unchanged.
      Object outcome = this.this$0.fetchPlayFeedList(null, null, false, null, this);
      TraceLogger.end("MultiTopLivePlayFeedListViewModel@e294.fetchPlayFeedList$1");
      return outcome;
   }
}
