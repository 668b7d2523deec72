/*
 * Acts only when a user reaches status 2. If that user belongs to the current guide's pair, it
 * reports LINKED and clears the current guide. If the user belongs to the pending guide task's
 * pair, it stops that guide with the LINKED reason.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

import kotlin.Pair;

public final class LinkedStatusHandler implements StatusChangeCallback {
   public final AgreeApplyGuideHelper manager;

   public LinkedStatusHandler(AgreeApplyGuideHelper manager) {
      this.manager = manager;
   }

   @Override
   public final void onStatusChanged(int status, long userId) {
      if (status == 2) {
         ApplyInfo curGuideUser = manager.currentGuideUser;
         if (curGuideUser != null) {
            Pair<User, User> pair = curGuideUser.userPair;
            // Entries without a pair, such as those built from single-user guide messages, never
            // match here.
            if (pair != null) {
               User first = pair.getFirst();
               User second = pair.getSecond();
               if (first.getId() == userId || second.getId() == userId) {
                  ApplyInfo curGuideUser1 = manager.currentGuideUser;
                  if (curGuideUser1 != null) {
                     manager.reportGuideResult(curGuideUser1, GuideEndReason.LINKED.getReason());
                  }

                  // The current guide is cleared directly, without calling
                  // stopCurrentGuideAnimator as the pending case does.
                  manager.currentGuideUser = null;
               }
            }
         }

         // This check runs independently of the current-guide check, so one status change can end
         // both.
         CancellableTask pendingGuide = manager.pendingGuideTask;
         if (pendingGuide != null) {
            ApplyInfo pendingInfo = pendingGuide.getApplyInfo();
            if (pendingInfo != null) {
               Pair<User, User> pair = pendingInfo.userPair;
               if (pair != null) {
                  User first = pair.getFirst();
                  User second = pair.getSecond();
                  if (first.getId() == userId || second.getId() == userId) {
                     // Passes a null user id, unlike the other callers, which pass a specific id.
                     manager.stopCurrentGuideAnimator(null, GuideEndReason.LINKED.getReason());
                  }
               }
            }
         }
      }

   }
}
