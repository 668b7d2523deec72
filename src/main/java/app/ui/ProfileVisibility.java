/*
 * Decides from a user's flags and permissions whether their profile counts as visible, with a
 * single path that returns false.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.GeneralPermission;
import com.ss.android.ugc.aweme.profile.model.User;

public final class ProfileVisibility {
    public static final boolean isProfileVisible(User user) {
        // A blocked user returns true at once, before permissions are read.
        if (user.isBlock) {
            return true;
        }
        GeneralPermission generalPermission = user.getGeneralPermission();
        if ((generalPermission == null || generalPermission.getFollowToastType() != 1) && !user.isUserCancelled() && !user.isGeoBlocked()) {
            int audienceControlViewerMode = user.audienceControlViewerMode;
            Object mode = AudienceControlMode.MAP.get(audienceControlViewerMode);
            // False needs all of these: no follow-toast type 1, not cancelled, not geo-blocked, an
            // unmapped or UNKNOWN audience mode, and not restricted. For example, a restricted
            // user with UNKNOWN mode returns true.
            if ((mode == null ? AudienceControlMode.UNKNOWN : mode) == AudienceControlMode.UNKNOWN && !UserUtils.isRestricted(user, false)) {
                return false;
            }
        }
        return true;
    }
}
