/*
 * Kotlin coroutine continuation for fetchPromoteStoresData on the requests object. On resume it
 * stores the value in result, sets the sign bit of label and calls fetchPromoteStoresData again
 * with null and itself.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.creator.PoiCreatorApi$Companion", f = "PoiCreatorApi.kt", l = 297, m = "fetchPromoteStoresData")
public final class PromoteStoresDataContinuation extends SuspendContinuationImpl {
   public int label;
   public long startTime;
   public Object result;
   public final PoiCreatorRequests requests;

   public PromoteStoresDataContinuation(PoiCreatorRequests requests, Continuation<? super PromoteStoresDataContinuation> continuation) {
      super((Continuation) continuation);
      this.requests = requests;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiCreatorApi$Companion@c66.fetchPromoteStoresData$1");
        this.result = obj;
        // The sign bit marks a resume; the lower bits still hold the state.
        this.label |= Integer.MIN_VALUE;
        Object outcome = requests.fetchPromoteStoresData(null, this);
        TraceLogger.end("PoiCreatorApi$Companion@c66.fetchPromoteStoresData$1");
        return outcome;
   }
}
