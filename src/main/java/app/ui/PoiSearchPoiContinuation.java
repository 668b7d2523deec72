/*
 * Kotlin coroutine continuation for searchPoi, which holds the request, three untyped slots, the
 * forceRefresh flag and a start time across suspension. On resume it stores the value, sets the
 * sign bit of label and calls searchPoi again with null, null, false and itself.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.api.PoiSearchApi$Companion", f = "PoiSearchApi.kt", l = {649, 660}, m = "searchPoi")
public final class PoiSearchPoiContinuation extends SuspendContinuationImpl {
   public PoiSearchParams request;
   // Untyped slots that carry values across suspension; this class does not read them.
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public boolean forceRefresh;
   public long startTime;
   public Object result;
   public int label;
   public final PoiSearchApiCompanion this$0;

   public PoiSearchPoiContinuation(PoiSearchApiCompanion poiSearchApiCompanion, Continuation<? super PoiSearchPoiContinuation> continuation) {
      super((Continuation) continuation);
      this.this$0 = poiSearchApiCompanion;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiSearchApi$Companion@bc2d.searchPoi$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this$0.searchPoi(null, null, false, this);
        TraceLogger.end("PoiSearchApi$Companion@bc2d.searchPoi$1");
        return outcome;
   }
}
