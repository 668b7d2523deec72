/*
 * Continuation for getProductRecommendPreload on a PdpRepository. Each resume stores the delivered
 * outcome, sets the sign bit of label and re-enters the method, wrapped in trace markers,
 * returning whatever it returns.
 */
package app.ui;

@ContinuationMetadata(
   c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi$Companion",
   f = "PdpApi.kt",
   l = {540, 554, 568},
   m = "getProductRecommendPreload"
)
public final class GetProductRecommendPreloadContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final PdpRepository companion;

   public GetProductRecommendPreloadContinuation(PdpRepository companion, CoroutineContinuation<? super GetProductRecommendPreloadContinuation> completion) {
      super(completion);
      this.companion = companion;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      TraceLogger.begin("PdpApi$Companion@3fbe.getProductRecommendPreload$1");
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      // The eight other arguments go in as null; the method continues from the label and result
      // held in this continuation.
      outcome = this.companion
         .getProductRecommendPreload(null, null, null, null, null, null, null, null, this);
      TraceLogger.end("PdpApi$Companion@3fbe.getProductRecommendPreload$1");
      return outcome;
   }
}
