/*
 * Continuation object for MessageGapWorkQueue.start. invokeSuspend saves the resumed result, sets
 * the top bit of state and calls start again with this object, returning whatever start returns.
 * TraceLogger begin and end calls bracket that call.
 */
package app.ui;

@CoroutineDebugInfo(
   c = "com.bytedance.im.core.internal.messagegap.resolve.queue.MessageGapWorkQueue",
   f = "MessageGapWorkQueue.kt",
   l = {70, 47},
   m = "start"
)
public final class MessageGapWorkQueueStartContinuation extends SuspendContinuationImpl {
   public Object result;
   // Fields where start can keep a LoadMoreProcessor and a MessageGapTask between resumes.
   public LoadMoreProcessor resolveState;
   public MessageGapTask pendingTask;
   public int state;
   public final MessageGapWorkQueue this$0;

   public MessageGapWorkQueueStartContinuation(MessageGapWorkQueue queue, Continuation<? super MessageGapWorkQueueStartContinuation> completion) {
      super(completion);
      this.this$0 = queue;
   }

   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("MessageGapWorkQueue@91a0.start$1");
      this.result = result;
      // Only the top bit is set; the lower bits of state are kept for start to read.
      this.state |= Integer.MIN_VALUE;
      Object outcome = this.this$0.start(this);
      TraceLogger.end("MessageGapWorkQueue@91a0.start$1");
      return outcome;
   }
}
