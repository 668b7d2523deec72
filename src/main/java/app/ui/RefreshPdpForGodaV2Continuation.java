/*
 * Holds a suspended refreshPdpForGodaV2 call and restarts it when resumed. It records the outcome,
 * flags the resume, and calls the repository method again with itself between trace markers.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi$Companion", f = "PdpApi.kt", l = 448, m = "refreshPdpForGodaV2")
public final class RefreshPdpForGodaV2Continuation extends SuspendContinuationImpl {
   /**
    * localA and localB are neither read nor written within this class.
    */
   public Object localA;
   public Object localB;
   public Object result;
   public int label;
   public final PdpRepository companion;

   public RefreshPdpForGodaV2Continuation(PdpRepository companion, CoroutineContinuation<? super RefreshPdpForGodaV2Continuation> completion) {
      super(completion);
      this.companion = companion;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      TraceLogger.begin("PdpApi$Companion@3fbe.refreshPdpForGodaV2$1");
      this.result = outcome;
      // the sign bit marks a resumed call
      this.label |= Integer.MIN_VALUE;
      // Three nulls precede this continuation; the method reads its progress from label and
      // result.
      outcome = this.companion.refreshPdpForGodaV2(null, null, null, this);
      TraceLogger.end("PdpApi$Companion@3fbe.refreshPdpForGodaV2$1");
      return outcome;
   }
}
