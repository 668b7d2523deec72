/*
 * Resume handler for refreshSDUIPdpInfo. It saves the incoming outcome into result, sets the high
 * bit of label, and calls refreshSDUIPdpInfo again on the repository with itself, with tracing
 * around the call.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi$Companion", f = "PdpApi.kt", l = 745, m = "refreshSDUIPdpInfo")
public final class RefreshSduiPdpInfoContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final PdpRepository companion;

   public RefreshSduiPdpInfoContinuation(PdpRepository companion, CoroutineContinuation<? super RefreshSduiPdpInfoContinuation> completion) {
      super(completion);
      this.companion = companion;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      TraceLogger.begin("PdpApi$Companion@3fbe.refreshSDUIPdpInfo$1");
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      // Returns the repository's value as is, including a suspension marker.
      outcome = this.companion.refreshSDUIPdpInfo(null, null, this);
      TraceLogger.end("PdpApi$Companion@3fbe.refreshSDUIPdpInfo$1");
      return outcome;
   }
}
