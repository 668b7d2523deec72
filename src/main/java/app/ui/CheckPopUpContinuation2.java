/*
 * Continuation for PdpRepository.checkPopUp. When resumed, it saves the incoming outcome, flags
 * itself with the sign bit and calls checkPopUp again so it continues from its saved state; the
 * call is traced.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi$Companion", f = "PdpApi.kt", l = 792, m = "checkPopUp")
public final class CheckPopUpContinuation2 extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final PdpRepository companion;

   public CheckPopUpContinuation2(PdpRepository companion, CoroutineContinuation<? super CheckPopUpContinuation2> completion) {
      super(completion);
      this.companion = companion;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      TraceLogger.begin("PdpApi$Companion@3fbe.checkPopUp$1");
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      outcome = this.companion.checkPopUp(null, this);
      TraceLogger.end("PdpApi$Companion@3fbe.checkPopUp$1");
      // Returns checkPopUp's result, or its suspension marker if it suspends again.
      return outcome;
   }
}
