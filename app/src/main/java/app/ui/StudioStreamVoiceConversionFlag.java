/*
 * Returns the studio_stream_voice_conversion_enable boolean from the primary settings provider,
 * read again on each call.
 */
package app.ui;

public final class StudioStreamVoiceConversionFlag {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "studio_stream_voice_conversion_enable", true, false);
    }
}
