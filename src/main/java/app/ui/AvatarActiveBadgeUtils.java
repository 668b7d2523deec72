/*
 * Maps activity status data to an active or inactive badge value and checks whether an avatar view
 * currently holds the active one.
 */
package app.ui;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

public final class AvatarActiveBadgeUtils {
    public static final BaseStringValue createActiveBadge(ActivityStatusData statusInfo) {
        // Missing status data counts as inactive.
        if (statusInfo == null) {
            return new IsInactivePod(0);
        }
        ActivityStatusLevel activityLevel = statusInfo.level;
        switch (activityLevel) {
            case IS_ACTIVE:
                return new IsActivePod(0);
            default:
                return new IsInactivePod(0);
        }
    }

    public static final boolean isActive(AvatarComponentView view) {
        // A missing ACTIVE entry gives null, and instanceof on null is false, so the view then
        // reads as inactive.
        return view.getCurrentActiveBusiness().get(BusinessType.ACTIVE) instanceof IsActivePod;
    }
}
