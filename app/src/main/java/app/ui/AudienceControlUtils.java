/*
 * Reports whether a user has audience-control viewer mode switched on, treating a null user as
 * off.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class AudienceControlUtils {
    public static final boolean isViewerModeOn(User user) {
        return user != null && user.audienceControlViewerMode != 0;
    }
}
