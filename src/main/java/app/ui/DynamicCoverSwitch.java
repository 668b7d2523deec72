/*
 * Decides whether to use dynamic covers. An explicitly stored use_dynamic_cover value wins.
 * Otherwise the profile flag decides, with a default of true only when the numeric setting is 0
 * and the device is not in the low-memory tier.
 */
package app.ui;

public final class DynamicCoverSwitch {
    public static boolean isDynamicCoverEnabled() {
        boolean useDynamicCover = SettingsCache3.getBoolean("use_dynamic_cover", true);
        return (SettingsCache3.isUnset("use_dynamic_cover") || !SettingsCache3.values.containsKey(SettingsCache3.keyFor("use_dynamic_cover"))) ? SettingsCache3.getBoolean("profile_aweme_post_use_dynamic_cover", ((Number) NumPaddingSettingRP.setting.getValue()).intValue() == 0 && !TierSettings.lowMemory) : useDynamicCover;
    }
}
