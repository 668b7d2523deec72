/*
 * Holds the suspended state of MyMomentsSharedViewModel's request. When resumed, it re-enters
 * requestMyMoments with null for its first two arguments and itself as the continuation, bracketed
 * by trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.MyMomentsSharedViewModel;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.MyMomentsSharedViewModel",
   f = "MyMomentsSharedViewModel.kt",
   l = 179,
   m = "sendRequest"
)
public final class MyMomentsSendRequestContinuation extends SuspendContinuationImpl {
   public TrackerBuilder builder;
   public int label;
   public Object result;
   public Object value;
   public final MyMomentsSharedViewModel model;

   public MyMomentsSendRequestContinuation(MyMomentsSharedViewModel model, Continuation<? super MyMomentsSendRequestContinuation> completion) {
      super(completion);
      this.model = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
   TraceLogger.begin("MyMomentsSharedViewModel@7ad7.sendRequest$1");
      this.result = result;
      // The result is stored before the sign bit is set on label; that bit marks a resumption, so
      // requestMyMoments reuses this object's saved state.
      this.label = this.label | Integer.MIN_VALUE;
      Object outcome = this.model.requestMyMoments(null, null, this);
   TraceLogger.end("MyMomentsSharedViewModel@7ad7.sendRequest$1");
      return outcome;
   }
}
