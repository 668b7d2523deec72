/*
 * Resume point for the getDelayRequest suspend call. invokeSuspend stores the value it is given,
 * sets the label's sign bit so the callee treats the call as a resume, and passes itself back into
 * getDelayRequest.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi$Companion", f = "PdpApi.kt", l = 683, m = "getDelayRequest")
public final class GetDelayRequestContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final PdpRepository companion;

   public GetDelayRequestContinuation(PdpRepository companion, CoroutineContinuation<? super GetDelayRequestContinuation> completion) {
      super(completion);
      this.companion = companion;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      // The end marker below uses the same label, closing this section once the call returns.
      TraceLogger.begin("PdpApi$Companion@3fbe.getDelayRequest$1");
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      outcome = this.companion.getDelayRequest(null, this);
      TraceLogger.end("PdpApi$Companion@3fbe.getDelayRequest$1");
      return outcome;
   }
}
