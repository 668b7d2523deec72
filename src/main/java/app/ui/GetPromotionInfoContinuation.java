/*
 * Continuation used to resume getPromotionInfo. It keeps the repository and the current label,
 * records each resumed outcome in result, and calls getPromotionInfo again between trace markers.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi$Companion", f = "PdpApi.kt", l = 503, m = "getPromotionInfo")
public final class GetPromotionInfoContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final PdpRepository companion;

   public GetPromotionInfoContinuation(PdpRepository companion, CoroutineContinuation<? super GetPromotionInfoContinuation> completion) {
      super(completion);
      this.companion = companion;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      TraceLogger.begin("PdpApi$Companion@3fbe.getPromotionInfo$1");
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      // Twelve null arguments precede this continuation; on a resume the callee works from the
      // continuation's label and result.
      outcome = this.companion.getPromotionInfo(null, null, null, null, null, null, null, null, null, null, null, null, this);
      TraceLogger.end("PdpApi$Companion@3fbe.getPromotionInfo$1");
      return outcome;
   }
}
