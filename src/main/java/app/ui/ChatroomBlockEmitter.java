/*
 * Continuation for one emit step of a mapped flow: invokeSuspend saves the resume value, marks the
 * label, then calls the collector's emit again with this object as its continuation, all inside a
 * trace span.
 */
package app.ui;

import Y.ActionBarFlowCollector;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.chatroom.input.components.common.ChatroomBlockHelperKt$setupBlockNonInputComponent$1$1$invokeSuspend$$inlined$map$1$2",
   f = "ChatroomBlockHelper.kt",
   l = {223},
   m = "emit"
)
public final class ChatroomBlockEmitter extends SuspendContinuationImpl {
   public Object value;
   public int label;
   public final ActionBarFlowCollector collector;

   public ChatroomBlockEmitter(ActionBarFlowCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("ChatroomBlockHelperKt@4418.setupBlockNonInputComponent$1$1$invokeSuspend$$inlined$map$1$2$1");
      this.value = value;
      // OR-ing in Integer.MIN_VALUE sets only the top bit, so a label of 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      value = this.collector.emit((Object)null, this);
      TraceLogger.end("ChatroomBlockHelperKt@4418.setupBlockNonInputComponent$1$1$invokeSuspend$$inlined$map$1$2$1");
      return value;
   }
}
