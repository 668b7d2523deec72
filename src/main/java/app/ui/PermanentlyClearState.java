/*
 * Continuation that carries the suspended state of
 * RecallMsgUseCase.permanentlyClearRecalledContent between resumptions. result keeps the resume
 * value, label keeps the step and L$0 keeps one saved object. Resuming re-enters
 * permanentlyClearRecalledContent with this object, inside trace markers.
 */
package app.ui;

@DebugMetadata(
   f = "RecallMsgUseCase.kt",
   l = {291},
   m = "permanentlyClearRecalledContent$core_release",
   c = "com.bytedance.im.core.internal.link.usecase.recallmsg.RecallMsgUseCase"
)
public final class PermanentlyClearState extends SuspendContinuationImpl {
   public Object L$0;
   public Object result;
   public int label;
   public final RecallMsgUseCase useCase;

   public PermanentlyClearState(RecallMsgUseCase useCase, Continuation<? super PermanentlyClearState> $completion) {
      super((Continuation)$completion);
      this.useCase = useCase;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("RecallMsgUseCase@ca4d.permanentlyClearRecalledContent$1");
      this.result = $result;
      // The sign bit of label marks a resumption, not a new call.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.useCase.permanentlyClearRecalledContent((ChatMessage4)null, this);
      TraceLogger.end("RecallMsgUseCase@ca4d.permanentlyClearRecalledContent$1");
      return outcome;
   }
}
