/*
 * Handles the result of loading the normal pendant's image, like the image callback. On success it
 * also asks SpecActPendantManager to recheck whether its pendant should show, unless the task
 * cached under 1 is a NormalPendantExposeTarget.
 */
package app.ui;

import android.widget.ImageView;

import com.bytedance.touchpoint.core.pendant.manager.SpecActPendantManager;

public final class PendantLoadCallback implements CompletionListener7 {
   public final NormalPendantView pendant;

   public PendantLoadCallback(final NormalPendantView pendant) {
      this.pendant = pendant;
   }

   @Override
   public void onComplete() {
      this.pendant.imageLoaded = true;
      final ImageView closeView = this.pendant.getCloseView();
      ViewUtils5.setImageVisibility(this.pendant.normalPendantShown ? 0 : 8, closeView);
      EnabledChecker2 cachedTask = IncentiveManagerHolder.INSTANCE.getCachedTask(1);
      // A missing cached task, or one of another kind, triggers the recheck. Only a
      // NormalPendantExposeTarget skips it.
      if (cachedTask == null || !(cachedTask instanceof NormalPendantExposeTarget)) {
         LazyValue<SpecActPendantManager> instanceLazy = SpecActPendantManager.instanceLazy;
         SpecActPendantManagerAccessor.get().checkPendantShow();
      }
      this.pendant.getClass();
      // The show of 1 is reported whether or not the recheck ran.
      NormalPendantView.reportShow(1);
   }

   @Override
   public void onFailed(final Throwable cause) {
      this.pendant.imageLoaded = false;
      NormalPendantView.reportShow(0);
   }
}
