/*
 * Decides whether a profile ad is shown, using the integer setting "profile_ad_experiment" with a
 * default of 0. Mode 1 always shows the ad, and mode 0 or any value other than 1 or 2 hides it.
 * Mode 2 hides it when the user's matched-friend struct has a rec type or the follow status is 2,
 * and shows it otherwise, including for a null user.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.profile.model.User;

public final class ProfileAdExperiment {
   public static boolean isProfileAdVisible(User user) {
      int mode = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "profile_ad_experiment", true);
      if (mode != 0) {
         if (mode != 1) {
            if (mode != 2) {
               return false;
            }
            if (user != null) {
               MatchedFriendStruct matchedFriendStruct = user.getMatchedFriendStruct();
               if (matchedFriendStruct != null) {
                  if (matchedFriendStruct.getRecType() != null) {
                     return false;
                  }
                  if (user == null) {
                     return true;
                  }
               }
               if (user.getFollowStatus() == 2) {
                  return false;
               }
            }
         }
         return true;
      }
      return false;
   }
}
