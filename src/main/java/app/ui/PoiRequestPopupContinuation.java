/*
 * Kotlin coroutine continuation for requestPopupEnable. On resume it records the incoming value,
 * sets the sign bit of label and calls requestPopupEnable on the companion again with itself.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.api.PoiSearchApi$Companion", f = "PoiSearchApi.kt", l = 857, m = "requestPopupEnable")
public final class PoiRequestPopupContinuation extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final PoiSearchApiCompanion this$0;

   public PoiRequestPopupContinuation(PoiSearchApiCompanion poiSearchApiCompanion, Continuation<? super PoiRequestPopupContinuation> continuation) {
      super((Continuation) continuation);
      this.this$0 = poiSearchApiCompanion;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiSearchApi$Companion@bc2d.requestPopupEnable$1");
        this.result = obj;
        // The top bit marks this continuation as resumed, and the lower bits keep the state.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this$0.requestPopupEnable(this);
        TraceLogger.end("PoiSearchApi$Companion@bc2d.requestPopupEnable$1");
        return outcome;
   }
}
