/*
 * Continuation object for a suspending emit on the second mapped flow of the reply area. When
 * resumed, it saves the result, sets the sign bit of label and calls collector.emit again, passing
 * itself.
 */
package app.ui;

import Y.SwitchingCollector;

@DebugMetadata(c="com.ss.android.ugc.aweme.im.chatroom.input.components.replyarea.IMReplyLayoutInputAssem$onViewCreated$3$1$2$invokeSuspend$$inlined$map$2$2", f="IMReplyLayoutInputAssem.kt", l={223}, m="emit")
public final class ReplyLayoutEmitContinuationTwo extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final SwitchingCollector collector;

   public ReplyLayoutEmitContinuationTwo(SwitchingCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("IMReplyLayoutInputAssem@3e88.onViewCreated$3$1$2$invokeSuspend$$inlined$map$2$2$1");
      // Saved first, so the value is in place by the time emit receives this continuation.
      this.result = result;
      // flag the continuation as resumed before re-entering emit
      this.label |= Integer.MIN_VALUE;
      // Emit is called with a null value; whatever it returns, which may be the suspended marker,
      // goes back to the caller.
      Object outcome = this.collector.emit(null, this);
      TraceLogger.end("IMReplyLayoutInputAssem@3e88.onViewCreated$3$1$2$invokeSuspend$$inlined$map$2$2$1");
      return outcome;
   }
}
