/*
 * Resumption state for the component's checkTaskRateLimit. invokeSuspend records the incoming
 * result, sets the top bit of label, then calls checkTaskRateLimit again with this continuation
 * and returns its value unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.autopick.component.sheet.AutoPickPanelComponent;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.autopick.component.sheet.AutoPickPanelComponent",
   f = "AutoPickPanelComponent.kt",
   l = {367},
   m = "checkTaskRateLimit"
)
public final class CheckTaskRateLimitContinuation extends SuspendContinuationImpl {
   public final AutoPickPanelComponent component;
   public int label;
   public Object result;

   public CheckTaskRateLimitContinuation(AutoPickPanelComponent component, Continuation<? super CheckTaskRateLimitContinuation> continuation) {
      super(continuation);
      this.component = component;
   }

   @Override
   public final Object invokeSuspend(Object state) {
      TraceSection.begin("AutoPickPanelComponent@d649.checkTaskRateLimit$1");
      this.result = state;
      // The sign bit is set and the low bits are kept: label 0 becomes Integer.MIN_VALUE, and
      // label 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.component.checkTaskRateLimit(this);
      TraceSection.end("AutoPickPanelComponent@d649.checkTaskRateLimit$1");
      return outcome;
   }
}
