/*
 * Treats the social avatar entrance flag as enabled only when the primary settings provider
 * returns exactly 1 for its key.
 */
package app.ui;

public final class SocialAvatarEntranceExperiment {

    public static boolean isSocialAvatarEntranceEnabled() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "social_avatar_entrance_design_update", true) == 1;
    }
}
