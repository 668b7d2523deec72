/*
 * Resumption frame for IconTask2's suspending show. It records the resumed result, marks itself
 * resumed with the sign bit, and calls owner.show with itself, so show continues from its saved
 * label.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.DiversionEntranceResCfg;

@SuspendInfo(
   c = "com.ss.android.ugc.aweme.ecommerce.mall.customdot.task.uitask.impl.IconTask",
   f = "IconTask.kt",
   l = {88, 158, 162, 163, 167, 171},
   m = "show"
)
public final class IconTaskShowContinuation extends ContinuationFrame {
   // The saved value, the entrance config and the time are locals that show needs again after a
   // suspension point.
   public Object savedValue;
   public DiversionEntranceResCfg entranceResCfg;
   public long savedTime;
   public Object result;
   public int label;
   public final IconTask2 owner;

   public IconTaskShowContinuation(IconTask2 owner, CoroutineContinuation<? super IconTaskShowContinuation> completion) {
      super((CoroutineContinuation) completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("IconTask@1ade.show$1");
      this.result = result;
      // sign bit marks this frame as resumed for the suspend state machine
      this.label |= 0x80000000;
      Object outcome = this.owner.show(this);
      TraceLogger.end("IconTask@1ade.show$1");
      return outcome;
   }
}
