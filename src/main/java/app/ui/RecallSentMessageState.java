/*
 * Continuation that carries the suspended state of RecallMsgUseCase.dispatchRecallResult between
 * resumptions. result keeps the resume value, label keeps the step, and msg and callback are saved
 * across steps. Resuming re-enters dispatchRecallResult with this object, wrapped in trace begin
 * and end markers.
 */
package app.ui;

@DebugMetadata(
   f = "RecallMsgUseCase.kt",
   l = {90, 99, 114},
   m = "recallSentMessage",
   c = "com.bytedance.im.core.internal.link.usecase.recallmsg.RecallMsgUseCase"
)
public final class RecallSentMessageState extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public ChatMessage4 msg;
   public ContentUpdateCallback callback;
   public final RecallMsgUseCase useCase;

   public RecallSentMessageState(RecallMsgUseCase useCase, Continuation<? super RecallSentMessageState> $completion) {
      super((Continuation)$completion);
      this.useCase = useCase;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("RecallMsgUseCase@ca4d.recallSentMessage$1");
      this.result = $result;
      // The sign bit of label marks a resumption, not a new call.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.useCase.dispatchRecallResult((ChatMessage4)null, (CallbackBox2)null, this);
      TraceLogger.end("RecallMsgUseCase@ca4d.recallSentMessage$1");
      return outcome;
   }
}
