/*
 * Kotlin coroutine continuation for doSearchPoiAsyncInternalCoroutineByRecommendAndSearchApi. It
 * keeps the start time, a cursor, the request and an elapsed-time value across suspension. Each
 * resume stores the delivered value, sets the sign bit of label and re-enters that call with null
 * arguments and itself.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.api.PoiSearchApi$Companion", f = "PoiSearchApi.kt", l = {789, 801}, m = "doSearchPoiAsyncInternalCoroutineByRecommendAndSearchApi")
public final class PoiSearchRecommendContinuation extends SuspendContinuationImpl {
   public long startTime;
   public int label;
   public Object cursor;
   public PoiSearchParams request;
   public ElapsedTime elapsedTime;
   public Object result;
   public final PoiSearchApiCompanion this$0;

   public PoiSearchRecommendContinuation(PoiSearchApiCompanion poiSearchApiCompanion, Continuation<? super PoiSearchRecommendContinuation> continuation) {
      super((Continuation) continuation);
      this.this$0 = poiSearchApiCompanion;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiSearchApi$Companion@bc2d.doSearchPoiAsyncInternalCoroutineByRecommendAndSearchApi$1");
        this.result = obj;
        // Setting the sign bit while keeping the lower bits marks this continuation as being
        // resumed.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this$0.doSearchPoiAsyncInternalCoroutineByRecommendAndSearchApi(null, null, this);
        TraceLogger.end("PoiSearchApi$Companion@bc2d.doSearchPoiAsyncInternalCoroutineByRecommendAndSearchApi$1");
        return outcome;
   }
}
