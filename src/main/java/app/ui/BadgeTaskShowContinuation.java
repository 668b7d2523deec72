/*
 * Resumption frame for BaseBadgeTask's suspending show. It records the resumed result and marks
 * itself resumed. It then re-enters the static showSuspendImpl with its owner and itself, so the
 * state machine continues from the saved label.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CountCfg;

@SuspendInfo(
   c = "com.ss.android.ugc.aweme.ecommerce.mall.customdot.task.uitask.base.BadgeTaskBase",
   f = "BadgeTaskBase.kt",
   l = {120},
   m = "show$suspendImpl"
)
public final class BadgeTaskShowContinuation extends ContinuationFrame {
   // The task and the count config are saved across the suspension point so the resumed show can
   // use them again.
   public BaseBadgeTask task;
   public CountCfg countCfg;
   public Object result;
   public int label;
   public final BaseBadgeTask owner;

   public BadgeTaskShowContinuation(BaseBadgeTask owner, CoroutineContinuation<? super BadgeTaskShowContinuation> completion) {
      super((CoroutineContinuation) completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BadgeTaskBase@2182.show$1");
      this.result = result;
      // sign bit marks this frame as resumed for the suspend state machine
      this.label |= 0x80000000;
      Object outcome = BaseBadgeTask.showSuspendImpl(this.owner, this);
      TraceLogger.end("BadgeTaskBase@2182.show$1");
      return outcome;
   }
}
