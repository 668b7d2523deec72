package app.ui;

/**
 * CreationPrivacyToastFeature -- INT flag "creation_privacy_setting_after_post_toast", default 0.
 * Enabled only for value 1.
 */
public final class CreationPrivacyToastFeature {

    public static boolean isEnabled() {
        SettingsManager2 audience = SettingsManager2.getPrimaryProvider();
        // Only the exact value 1 enables. The last argument is false here, unlike most reads in
        // these classes.
        return audience.getInt(31744, /*default*/ 0,
                "creation_privacy_setting_after_post_toast", false) == 1;
    }
}
