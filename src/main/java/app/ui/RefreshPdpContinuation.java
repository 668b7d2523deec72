/*
 * Continuation for refreshPdp. On resume it stores the outcome, sets the label's sign bit and
 * re-enters refreshPdp on the repository with itself, inside trace markers, returning the method's
 * result or suspension marker.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi$Companion", f = "PdpApi.kt", l = {419, 428}, m = "refreshPdp")
public final class RefreshPdpContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final PdpRepository companion;

   public RefreshPdpContinuation(PdpRepository companion, CoroutineContinuation<? super RefreshPdpContinuation> completion) {
      super(completion);
      this.companion = companion;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      TraceLogger.begin("PdpApi$Companion@3fbe.refreshPdp$1");
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      // Whatever refreshPdp returns is handed back, so a further suspension reaches the caller.
      outcome = this.companion.refreshPdp(null, null, false, this);
      TraceLogger.end("PdpApi$Companion@3fbe.refreshPdp$1");
      return outcome;
   }
}
