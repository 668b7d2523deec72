/*
 * Kotlin coroutine continuation for reTagPoi on the search API companion. On resume it stores the
 * value in result, sets the sign bit of label and re-enters reTagPoi with null arguments and
 * itself.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.api.PoiSearchApi$Companion", f = "PoiSearchApi.kt", l = 719, m = "reTagPoi")
public final class PoiReTagContinuation extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final PoiSearchApiCompanion this$0;

   public PoiReTagContinuation(PoiSearchApiCompanion poiSearchApiCompanion, Continuation<? super PoiReTagContinuation> continuation) {
      super((Continuation) continuation);
      this.this$0 = poiSearchApiCompanion;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiSearchApi$Companion@bc2d.reTagPoi$1");
        this.result = obj;
        // Keeps the lower state bits and sets the top bit, which by coroutine convention marks
        // this as a resume.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this$0.reTagPoi(null, null, this);
        TraceLogger.end("PoiSearchApi$Companion@bc2d.reTagPoi$1");
        return outcome;
   }
}
