/*
 * Static holder for a single popup-conflict settings model, constructed once with the fixed value
 * 7 during class initialization and shared by all readers.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.viewer.setting.ProfileViewerPopupConflictPeriodSettingsModel;

public final class ProfileViewerPopupConflictHolder {
    public static final ProfileViewerPopupConflictPeriodSettingsModel popupConflictPeriod;

    static {
        new ProfileViewerPopupConflictHolder();
        ProfileViewerPopupConflictPeriodSettingsModel model = new ProfileViewerPopupConflictPeriodSettingsModel(7);
        popupConflictPeriod = model;
    }
}
