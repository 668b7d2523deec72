/*
 * Carries a suspended getProductSubscriptionInfo call across resumption. invokeSuspend saves the
 * outcome, marks the label with its sign bit and invokes getProductSubscriptionInfo on the stored
 * repository again, wrapped in trace begin and end calls.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi$Companion", f = "PdpApi.kt", l = 781, m = "getProductSubscriptionInfo")
public final class GetProductSubscriptionInfoContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final PdpRepository companion;

   public GetProductSubscriptionInfoContinuation(PdpRepository companion, CoroutineContinuation<? super GetProductSubscriptionInfoContinuation> completion) {
      super(completion);
      this.companion = companion;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      TraceLogger.begin("PdpApi$Companion@3fbe.getProductSubscriptionInfo$1");
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      // The result is passed back unchanged, so a further suspension reaches the caller.
      outcome = this.companion.getProductSubscriptionInfo(null, this);
      TraceLogger.end("PdpApi$Companion@3fbe.getProductSubscriptionInfo$1");
      return outcome;
   }
}
