/*
 * Continuation that re-drives the first mapped emit of a group typing bubble state flow, storing
 * the resume value and handing itself back to the collector's emit.
 */
package app.ui;

import Y.ActionBarFlowCollector;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.messagelist.impl.GroupChatTypingIndicatorBubbleVM$getStateToCollect$$inlined$map$1$2",
   f = "GroupChatTypingIndicatorBubbleVM.kt",
   l = {223},
   m = "emit"
)
public final class GroupTypingBubbleMapEmitter extends SuspendContinuationImpl {
   public Object value;
   public int label;
   public final ActionBarFlowCollector collector;

   public GroupTypingBubbleMapEmitter(ActionBarFlowCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("GroupChatTypingIndicatorBubbleVM@6040.getStateToCollect$$inlined$map$1$2$1");
      this.value = value;
      this.label |= Integer.MIN_VALUE;
      // emit is called with a null value and this object; its return value is passed straight back
      // after the trace span closes.
      value = this.collector.emit((Object)null, this);
      TraceLogger.end("GroupChatTypingIndicatorBubbleVM@6040.getStateToCollect$$inlined$map$1$2$1");
      return value;
   }
}
