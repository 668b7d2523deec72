/*
 * Exposes one ProfileViewerAnimationInvalidPeriodSettingsModel, built at class initialization with
 * the fixed value 21600; every reader sees the same instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.viewer.setting.ProfileViewerAnimationInvalidPeriodSettingsModel;

public final class ProfileViewerAnimationPeriodHolder {
    public static final ProfileViewerAnimationInvalidPeriodSettingsModel animationInvalidPeriod;

    static {
        new ProfileViewerAnimationPeriodHolder();
        ProfileViewerAnimationInvalidPeriodSettingsModel dummy = new ProfileViewerAnimationInvalidPeriodSettingsModel(21600);
        animationInvalidPeriod = dummy;
    }
}
