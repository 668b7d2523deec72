/*
 * Continuation that carries the suspended state of RecallMsgUseCase.requestServerRecall between
 * resumptions. result keeps the resume value and label keeps the step. recallCode, msg and L$1
 * hold saved values. On resumption it re-enters requestServerRecall with this object and returns
 * either the suspended marker or a Result2-boxed value.
 */
package app.ui;

@DebugMetadata(
   f = "RecallMsgUseCase.kt",
   l = {169, 203, 205},
   m = "recallSentMessage-gIAlu-s",
   c = "com.bytedance.im.core.internal.link.usecase.recallmsg.RecallMsgUseCase"
)
public final class RecallSentMessageResultState extends SuspendContinuationImpl {
   public Object L$1;
   public Object result;
   public int label;
   public int recallCode;
   public ChatMessage4 msg;
   public final RecallMsgUseCase useCase;

   public RecallSentMessageResultState(RecallMsgUseCase useCase, Continuation<? super RecallSentMessageResultState> $completion) {
      super((Continuation)$completion);
      this.useCase = useCase;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("RecallMsgUseCase@ca4d.recallSentMessage$5");
      this.result = $result;
      // The sign bit of label marks a resumption.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.useCase.requestServerRecall((ChatMessage4)null, this);
      // The suspended marker passes through unchanged; any other result is boxed with
      // Result2.box_impl before returning.
      if (outcome == CoroutineSingletons.getCoroutineSuspended()) {
         TraceLogger.end("RecallMsgUseCase@ca4d.recallSentMessage$5");
         return outcome;
      } else {
         Object boxed = Result2.box_impl(outcome);
         TraceLogger.end("RecallMsgUseCase@ca4d.recallSentMessage$5");
         return boxed;
      }
   }
}
