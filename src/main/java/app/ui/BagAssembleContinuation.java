/*
 * Holds resumption state for a suspended getBagAssemble call. invokeSuspend stores the resumed
 * value and flags label. It then re-enters the assembler's getBagAssemble with itself as the
 * continuation, between trace begin and end markers.
 */
package app.ui;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.BagAssembleApi$Companion",
   f = "BagAssembleApi.kt",
   l = {38},
   m = "getBagAssemble"
)
public final class BagAssembleContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final BagAssembler assembler;

   public BagAssembleContinuation(BagAssembler assembler, Continuation<? super BagAssembleContinuation> completion) {
      super(completion);
      this.assembler = assembler;
   }
   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("BagAssembleApi$Companion@8a2.getBagAssemble$1");
      result = value;
      // ORing in the sign bit keeps the lower label bits intact and marks this call as a resume.
      label |= Integer.MIN_VALUE;
      // Null arguments and this continuation go to getBagAssemble, and whatever it returns is
      // passed straight back.
      Object ret = assembler.getBagAssemble(null, null, this);
      TraceLogger.end("BagAssembleApi$Companion@8a2.getBagAssemble$1");
      return ret;
   }
}
