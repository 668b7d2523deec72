/*
 * Resumption state for the suspended onShow of an OutPushGuideTask. When resumed, it stores the
 * result, marks the label, and re-enters owner.onShow with itself, so that call can pick up from
 * the saved label and result. Trace markers with matching names wrap the call.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.chatnoticenew.handlers.OutPushGuidePopupHandlerV2",
   f = "OutPushGuidePopupHandlerV2.kt",
   l = {66},
   m = "onShow"
)
public final class OutPushGuideOnShowContinuation extends SuspendContinuationImpl {
   public final OutPushGuideTask owner;
   public int label;
   public Object result;

   public OutPushGuideOnShowContinuation(OutPushGuideTask owner, Continuation<? super OutPushGuideOnShowContinuation> continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceMethodProxy.begin("OutPushGuidePopupHandlerV2@41d1.onShow$1");
      this.result = result;
      // Flags the continuation as resumed before re-entering the suspend call
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.onShow(this);
      TraceMethodProxy.end("OutPushGuidePopupHandlerV2@41d1.onShow$1");
      return outcome;
   }
}
