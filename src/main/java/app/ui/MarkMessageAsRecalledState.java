/*
 * Continuation that carries the suspended state of RecallMsgUseCase.markMessageAsRecalled between
 * resumptions. result keeps the value it was resumed with, and label keeps its step. Resuming
 * re-enters markMessageAsRecalled with this object, wrapped in trace begin and end markers.
 */
package app.ui;

@DebugMetadata(
   f = "RecallMsgUseCase.kt",
   l = {333},
   m = "markMessageAsRecalled",
   c = "com.bytedance.im.core.internal.link.usecase.recallmsg.RecallMsgUseCase"
)
public final class MarkMessageAsRecalledState extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public boolean Z$0;
   public final RecallMsgUseCase useCase;

   public MarkMessageAsRecalledState(RecallMsgUseCase useCase, Continuation<? super MarkMessageAsRecalledState> $completion) {
      super((Continuation)$completion);
      this.useCase = useCase;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("RecallMsgUseCase@ca4d.markMessageAsRecalled$1");
      this.result = $result;
      // Setting the sign bit of label marks this as a resumption rather than a fresh call.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.useCase.markMessageAsRecalled((ChatMessage4)null, (RecallMessageResponse)null, this);
      TraceLogger.end("RecallMsgUseCase@ca4d.markMessageAsRecalled$1");
      return outcome;
   }
}
