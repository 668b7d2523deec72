/*
 * Continuation object for MessageGapWorkQueue.enqueueMsgList. On resume, invokeSuspend stores the
 * result, marks state and calls enqueueMsgList again with itself, so the queue method can read
 * both values and carry on.
 */
package app.ui;

@CoroutineDebugInfo(
   c = "com.bytedance.im.core.internal.messagegap.resolve.queue.MessageGapWorkQueue",
   f = "MessageGapWorkQueue.kt",
   l = {31},
   m = "enqueueMsgList"
)
public final class MessageGapWorkQueueEnqueueContinuation extends SuspendContinuationImpl {
   // The value the suspended call resumed with, read back by the queue method.
   public Object result;
   public int state;
   public final MessageGapWorkQueue this$0;

   public MessageGapWorkQueueEnqueueContinuation(MessageGapWorkQueue queue, Continuation<? super MessageGapWorkQueueEnqueueContinuation> completion) {
      super(completion);
      this.this$0 = queue;
   }

   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("MessageGapWorkQueue@91a0.enqueueMsgList$1");
      this.result = result;
      // Sets the top bit of state and leaves the lower bits as they were.
      this.state |= Integer.MIN_VALUE;
      Object outcome = this.this$0.enqueueMsgList(null, this);
      TraceLogger.end("MessageGapWorkQueue@91a0.enqueueMsgList$1");
      return outcome;
   }
}
