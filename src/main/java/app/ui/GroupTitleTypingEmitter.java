/*
 * Resumes a mapped flow's emit step for group title typing status: the resume value is stored, the
 * label flagged, and emit re-entered on the collector with this continuation, all inside a trace
 * span.
 */
package app.ui;

import Y.ActionBarFlowCollector;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.titlebar.viewmodel.GroupTitleBarViewModel$observerTypingStatus$1$invokeSuspend$$inlined$map$1$2",
   f = "GroupTitleBarViewModel.kt",
   l = {223},
   m = "emit"
)
public final class GroupTitleTypingEmitter extends SuspendContinuationImpl {
   public Object value;
   public int label;
   public final ActionBarFlowCollector collector;

   public GroupTitleTypingEmitter(ActionBarFlowCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("GroupTitleBarViewModel@b55f.observerTypingStatus$1$invokeSuspend$$inlined$map$1$2$1");
      this.value = value;
      // Only the sign bit changes and lower label bits survive, so 0 becomes Integer.MIN_VALUE.
      this.label |= Integer.MIN_VALUE;
      value = this.collector.emit((Object)null, this);
      TraceLogger.end("GroupTitleBarViewModel@b55f.observerTypingStatus$1$invokeSuspend$$inlined$map$1$2$1");
      return value;
   }
}
