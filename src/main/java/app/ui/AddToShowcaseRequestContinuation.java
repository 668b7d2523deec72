/*
 * Resumes the suspended addToShowcaseRequest call on a PdpRepository. It records the value it was
 * resumed with, marks itself as a resume, and re-enters that method with itself as the
 * continuation, between trace begin and end markers.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi$Companion", f = "PdpApi.kt", l = 699, m = "addToShowcaseRequest")
public final class AddToShowcaseRequestContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final PdpRepository companion;

   public AddToShowcaseRequestContinuation(PdpRepository companion, CoroutineContinuation<? super AddToShowcaseRequestContinuation> completion) {
      super(completion);
      this.companion = companion;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      TraceLogger.begin("PdpApi$Companion@3fbe.addToShowcaseRequest$1");
      this.result = outcome;
      // The sign bit tells addToShowcaseRequest that this object is a resume, not a fresh caller.
      this.label |= Integer.MIN_VALUE;
      outcome = this.companion.addToShowcaseRequest(null, this);
      TraceLogger.end("PdpApi$Companion@3fbe.addToShowcaseRequest$1");
      return outcome;
   }
}
