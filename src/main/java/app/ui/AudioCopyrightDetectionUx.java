/*
 * Returns the integer audio_copyright_detection_ux_update from the primary SettingsProvider, 0 by
 * default.
 */
package app.ui;

public final class AudioCopyrightDetectionUx {
    public static final int getAudioCopyrightDetectionUx() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "audio_copyright_detection_ux_update", true);
    }
}
