/*
 * Continuation object for a suspending emit on a SwitchingFlowEmitter. On resume it records the
 * result, flags itself and calls emit again with itself, so emit can continue from the saved
 * label.
 */
package app.ui;

import Y.SwitchingFlowEmitter;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.internalshare.impl.ui.viewholder.SharePanelHeadViewHolder$special$$inlined$map$2$2",
   f = "SharePanelHeadViewHolder.kt",
   l = {223},
   m = "emit"
)
public final class MapCollectorContinuation extends ContinuationBase {
   public final SwitchingFlowEmitter emitter;
   public int label;
   public Object result;

   public MapCollectorContinuation(SwitchingFlowEmitter emitter, CoroutineContinuation continuation) {
      super(continuation);
      this.emitter = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("SharePanelHeadViewHolder@4d07.special$$inlined$map$2$2$1");
      // Stored before re-entry so emit can read what the suspended call produced.
      this.result = result;
      // sign bit tells emit that it is being resumed with this continuation
      this.label |= Integer.MIN_VALUE;
      Object emitted = this.emitter.emit((Object) null, this);
      TraceLogger.end("SharePanelHeadViewHolder@4d07.special$$inlined$map$2$2$1");
      return emitted;
   }
}
