/*
 * Continuation for refreshSDUIV2PdpInfo that records the resumed outcome, marks label with the
 * sign bit, and re-enters the method on the repository within trace markers.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi$Companion", f = "PdpApi.kt", l = 759, m = "refreshSDUIV2PdpInfo")
public final class RefreshSduiV2PdpInfoContinuation extends SuspendContinuationImpl {
   public int label;
   /**
    * Not read or written in this class.
    */
   public Object localA;
   public Object result;
   public final PdpRepository companion;

   public RefreshSduiV2PdpInfoContinuation(PdpRepository companion, CoroutineContinuation<? super RefreshSduiV2PdpInfoContinuation> completion) {
      super(completion);
      this.companion = companion;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      TraceLogger.begin("PdpApi$Companion@3fbe.refreshSDUIV2PdpInfo$1");
      this.result = outcome;
      // The sign bit lets refreshSDUIV2PdpInfo recognize this object as its own resumed
      // continuation.
      this.label |= Integer.MIN_VALUE;
      outcome = this.companion.refreshSDUIV2PdpInfo(null, null, this);
      TraceLogger.end("PdpApi$Companion@3fbe.refreshSDUIV2PdpInfo$1");
      return outcome;
   }
}
