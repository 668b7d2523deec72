/*
 * Reads the studio_normal_effect_default_duration_type setting with a default of 0 and treats any
 * nonzero value as true.
 */
package app.ui;

public final class MultiTrackFlag {
    public static final int DEFAULT_VALUE = 0;

    public static boolean isNormalEffectDefault() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        return settingsManager.getSettingValue(31744, 0, "studio_normal_effect_default_duration_type", true) != 0;
    }
}
