/*
 * Kotlin coroutine continuation for the suspending fetchCreatorConfigData call on the requests
 * object. On resume it stores the incoming value in result and calls fetchCreatorConfigData again
 * with itself, so the call carries on from the state held here.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.creator.PoiCreatorApi$Companion", f = "PoiCreatorApi.kt", l = 266, m = "fetchCreatorConfigData")
public final class CreatorConfigDataContinuation extends SuspendContinuationImpl {
   public int label;
   public long startTime;
   public Object result;
   public final PoiCreatorRequests requests;

   public CreatorConfigDataContinuation(PoiCreatorRequests requests, Continuation<? super CreatorConfigDataContinuation> continuation) {
      super((Continuation) continuation);
      this.requests = requests;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiCreatorApi$Companion@c66.fetchCreatorConfigData$1");
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits. Under the Kotlin coroutine
        // convention, this marks the object as a continuation that is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object outcome = requests.fetchCreatorConfigData(this);
        TraceLogger.end("PoiCreatorApi$Companion@c66.fetchCreatorConfigData$1");
        return outcome;
   }
}
