/*
 * Resumption frame for the suspending reportAction call. It keeps the last resumed result and a
 * state label. When resumed, it re-enters owner.reportAction with itself as the continuation, so
 * the call continues from the saved label. The null and zero arguments only accompany the resume,
 * because the frame carries the progress.
 */
package app.ui;

@SuspendInfo(
   c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.AudienceApi$Companion",
   f = "AudienceApi.kt",
   l = {39},
   m = "reportAction"
)
public final class AudienceReportActionContinuation extends ContinuationFrame {
   public Object result;
   public int label;
   public final AudienceReporter owner;

   public AudienceReportActionContinuation(AudienceReporter owner, CoroutineContinuation<? super AudienceReportActionContinuation> completion) {
      super((CoroutineContinuation) completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The trace begin and end pair wraps the re-entered call, so its time is recorded under this
      // frame's name.
      TraceLogger.begin("AudienceApi$Companion@1485.reportAction$1");
      this.result = result;
      // sign bit marks this frame as resumed for the suspend state machine
      this.label |= 0x80000000;
      Object outcome = this.owner.reportAction(null, null, null, 0, this);
      TraceLogger.end("AudienceApi$Companion@1485.reportAction$1");
      return outcome;
   }
}
