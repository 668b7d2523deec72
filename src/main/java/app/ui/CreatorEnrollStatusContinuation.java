/*
 * Kotlin coroutine continuation for requestCreatorEnrollStatus on the operator. Each resume stores
 * the delivered value in result and calls requestCreatorEnrollStatus again with this same object,
 * so that call continues from its saved state.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.creator.PoiCreatorRepository$operator$1", f = "PoiCreatorRepository.kt", l = 76, m = "requestCreatorEnrollStatus")
public final class CreatorEnrollStatusContinuation extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final CreatorOperatorImpl operator;

   public CreatorEnrollStatusContinuation(CreatorOperatorImpl operatorImpl, Continuation<? super CreatorEnrollStatusContinuation> continuation) {
      super((Continuation) continuation);
      this.operator = operatorImpl;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiCreatorRepository@2bf5.operator$1$requestCreatorEnrollStatus$1");
        this.result = obj;
        // Sets the sign bit while keeping the lower state bits, which by coroutine convention
        // marks this as a resume.
        this.label |= Integer.MIN_VALUE;
        Object outcome = operator.requestCreatorEnrollStatus(this);
        TraceLogger.end("PoiCreatorRepository@2bf5.operator$1$requestCreatorEnrollStatus$1");
        return outcome;
   }
}
