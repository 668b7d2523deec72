/*
 * Kotlin coroutine continuation for searchPromoteStoresPoiData on the operator. Each resume
 * records the delivered value, sets the sign bit of label and calls that method again with null
 * and this object.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.creator.PoiCreatorRepository$operator$1", f = "PoiCreatorRepository.kt", l = 57, m = "searchPromoteStoresPoiData")
public final class PromoteStoresPoiContinuation extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final CreatorOperatorImpl operator;

   public PromoteStoresPoiContinuation(CreatorOperatorImpl operatorImpl, Continuation<? super PromoteStoresPoiContinuation> continuation) {
      super((Continuation) continuation);
      this.operator = operatorImpl;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiCreatorRepository@2bf5.operator$1$searchPromoteStoresPoiData$1");
        this.result = obj;
        // Sets the top bit while keeping the lower state bits, which by coroutine convention marks
        // a resume.
        this.label |= Integer.MIN_VALUE;
        Object outcome = operator.searchPromoteStoresPoiData(null, this);
        TraceLogger.end("PoiCreatorRepository@2bf5.operator$1$searchPromoteStoresPoiData$1");
        return outcome;
   }
}
