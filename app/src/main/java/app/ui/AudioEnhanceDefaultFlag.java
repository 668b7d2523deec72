/*
 * Returns the studio_edit_audio_enhance_default_status boolean from the primary settings provider
 * on each call.
 */
package app.ui;

public final class AudioEnhanceDefaultFlag {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "studio_edit_audio_enhance_default_status", true, false);
    }
}
