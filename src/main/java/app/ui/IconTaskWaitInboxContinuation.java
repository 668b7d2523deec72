/*
 * Resumption frame for IconTask2.waitInboxTooltipHide. It stores the resumed result, marks itself
 * resumed and re-enters the method with itself as the continuation, so waiting continues from the
 * saved label.
 */
package app.ui;

@SuspendInfo(
   c = "com.ss.android.ugc.aweme.ecommerce.mall.customdot.task.uitask.impl.IconTask",
   f = "IconTask.kt",
   l = {209},
   m = "waitInboxTooltipHide"
)
public final class IconTaskWaitInboxContinuation extends ContinuationFrame {
   public Object result;
   public int label;
   public final IconTask2 owner;

   public IconTaskWaitInboxContinuation(IconTask2 owner, CoroutineContinuation<? super IconTaskWaitInboxContinuation> completion) {
      super((CoroutineContinuation) completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("IconTask@1ade.waitInboxTooltipHide$1");
      this.result = result;
      // sign bit marks this frame as resumed for the suspend state machine
      this.label |= 0x80000000;
      Object outcome = this.owner.waitInboxTooltipHide(this);
      TraceLogger.end("IconTask@1ade.waitInboxTooltipHide$1");
      return outcome;
   }
}
