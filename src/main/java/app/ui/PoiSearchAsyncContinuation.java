/*
 * Kotlin coroutine continuation for searchPoiAsyncCoroutine. Each resume stores the value in
 * result, sets the sign bit of label and re-enters that call with null arguments and this object.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.api.PoiSearchApi$Companion", f = "PoiSearchApi.kt", l = 744, m = "searchPoiAsyncCoroutine")
public final class PoiSearchAsyncContinuation extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final PoiSearchApiCompanion this$0;

   public PoiSearchAsyncContinuation(PoiSearchApiCompanion poiSearchApiCompanion, Continuation<? super PoiSearchAsyncContinuation> continuation) {
      super((Continuation) continuation);
      this.this$0 = poiSearchApiCompanion;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiSearchApi$Companion@bc2d.searchPoiAsyncCoroutine$1");
        this.result = obj;
        // The sign bit marks a resume while the lower bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this$0.searchPoiAsyncCoroutine(null, null, this);
        TraceLogger.end("PoiSearchApi$Companion@bc2d.searchPoiAsyncCoroutine$1");
        return outcome;
   }
}
