/*
 * Allows auto-added music loudness normalization only when the setting is on and
 * LoudnormAvailability reports support.
 */
package app.ui;

public final class LoudnessNormConfig {
    public static final boolean enabled;

    static {
        // Read once at class load; later changes to the setting are not picked up.
        enabled = SettingsDelegate.get().getBoolean(31744, "use_music_auto_added_loudnorm", true, true);
    }

    public static final boolean isEnabled() {
        return enabled && LoudnormAvailability.isSupported();
    }
}
