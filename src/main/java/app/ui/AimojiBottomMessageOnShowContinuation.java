/*
 * Holds the suspended state of AimojiBottomMessageHandlerV2.onShow so its coroutine can be
 * resumed. On resumption invokeSuspend stores the incoming result, flags the label and re-enters
 * onShow with a null task and this object, returning whatever onShow returns. The chatInfo field
 * keeps an AimojiChatInfo across the suspension point, and trace begin and end markers bracket the
 * call.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.chatnoticenew.handlers.AimojiBottomMessageHandlerV2",
   f = "AimojiBottomMessageHandlerV2.kt",
   l = {80},
   m = "onShow"
)
public final class AimojiBottomMessageOnShowContinuation extends ContinuationImpl {
   public AimojiChatInfo chatInfo;
   public int label;
   public Object result;
   public final AimojiBottomMessageHandlerV2 handler;

   public AimojiBottomMessageOnShowContinuation(AimojiBottomMessageHandlerV2 handler, Continuation<? super AimojiBottomMessageOnShowContinuation> continuation) {
      super(continuation);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("AimojiBottomMessageHandlerV2@e52b.onShow$1");
      this.result = result;
      // marks the call as a resumption
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.handler.onShow(null, this);
      TraceLogger.end("AimojiBottomMessageHandlerV2@e52b.onShow$1");
      return outcome;
   }
}
