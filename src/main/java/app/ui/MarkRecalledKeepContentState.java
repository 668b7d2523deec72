/*
 * Continuation that carries the suspended state of RecallMsgUseCase.markRecalledKeepContent
 * between resumptions. result keeps the resume value, label keeps the step and msg keeps a saved
 * message. Resuming re-enters markRecalledKeepContent with this object, wrapped in trace begin and
 * end markers.
 */
package app.ui;

@DebugMetadata(
   f = "RecallMsgUseCase.kt",
   l = {226},
   m = "markRecalledKeepContent",
   c = "com.bytedance.im.core.internal.link.usecase.recallmsg.RecallMsgUseCase"
)
public final class MarkRecalledKeepContentState extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public ChatMessage4 msg;
   public final RecallMsgUseCase useCase;

   public MarkRecalledKeepContentState(RecallMsgUseCase useCase, Continuation<? super MarkRecalledKeepContentState> $completion) {
      super((Continuation)$completion);
      this.useCase = useCase;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("RecallMsgUseCase@ca4d.markRecalledKeepContent$1");
      this.result = $result;
      // The sign bit of label marks a resumption, so the use case continues from its saved step.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.useCase.markRecalledKeepContent((ChatMessage4)null, (ChatMessage4)null, this);
      TraceLogger.end("RecallMsgUseCase@ca4d.markRecalledKeepContent$1");
      return outcome;
   }
}
