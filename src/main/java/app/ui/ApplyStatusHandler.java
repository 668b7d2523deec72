/*
 * Ends the current agree-apply guide when a user's link status drops to 0 or becomes 2, and
 * reports the matching end reason.
 */
package app.ui;

public final class ApplyStatusHandler implements StatusChangeCallback {
   public final AgreeApplyGuideHelper manager;

   public ApplyStatusHandler(AgreeApplyGuideHelper manager) {
      this.manager = manager;
   }

   @Override
   public final void onStatusChanged(int status, long id) {
      ApplyInfo curGuideUser;

      // Status 0 maps to NO_APPLIED and status 2 maps to LINKED; 1 and any other value change
      // nothing.
      switch (status) {
         case 0:
            curGuideUser = manager.currentGuideUser;
            // The result is reported only if a guide user is set. The stop call runs either way,
            // using the id of the user whose status changed.
            if (curGuideUser != null) {
               manager.reportGuideResult(curGuideUser, GuideEndReason.NO_APPLIED.getReason());
            }

            manager.stopCurrentGuideAnimator(id, GuideEndReason.NO_APPLIED.getReason());
            break;
         case 1:
         default:
            break;
         case 2:
            curGuideUser = manager.currentGuideUser;
            if (curGuideUser != null) {
               manager.reportGuideResult(curGuideUser, GuideEndReason.LINKED.getReason());
            }

            manager.stopCurrentGuideAnimator(id, GuideEndReason.LINKED.getReason());
      }

   }
}
