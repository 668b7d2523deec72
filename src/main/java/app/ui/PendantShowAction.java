/*
 * After a load finishes, shows the progress award on the manager's timer pendant view. Success and
 * failure run the same code, so the award appears either way and is skipped only when no view
 * exists.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.ProgressInfo;
import com.bytedance.touchpoint.api.model.TimeInfo;
import com.bytedance.touchpoint.core.pendant.base.BaseTimerPendantManager;

/**
 * Shows the progress award on the timer pendant whether the load succeeded or failed.
 */
public final class PendantShowAction implements SuccessFailCallback {
   public final BaseTimerPendantManager<Object> manager;
   public final ProgressInfo progressInfo;
   public final TimeInfo timeInfo;
   public final boolean withAnimation;

   /**
    * The parameters are ordered progress info, time info, manager, then the animation flag, which
    * differs from the field order.
    */
   public PendantShowAction(final ProgressInfo progressInfo, final TimeInfo timeInfo, final BaseTimerPendantManager manager, final boolean withAnimation) {
      this.manager = manager;
      this.progressInfo = progressInfo;
      this.timeInfo = timeInfo;
      this.withAnimation = withAnimation;
   }

   @Override
   public void onSuccess() {
      TimerPendantView timerView = this.manager.timerPendantView;
      if (timerView != null) {
         // The view and pendantType are read from the manager when the callback runs, not when it
         // was constructed.
         timerView.showProgressAward(this.progressInfo, this.timeInfo, this.manager.pendantType, this.withAnimation);
      }
   }

   @Override
   public void onFail() {
      // Identical to onSuccess: a failed load still shows the award with the same data and
      // animation flag.
      TimerPendantView timerView = this.manager.timerPendantView;
      if (timerView != null) {
         timerView.showProgressAward(this.progressInfo, this.timeInfo, this.manager.pendantType, this.withAnimation);
      }
   }
}
