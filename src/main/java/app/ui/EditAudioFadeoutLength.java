/*
 * Returns the integer creative_tools_edit_audio_fadeout_length, falling back to 1000 when the
 * setting is absent.
 */
package app.ui;

public final class EditAudioFadeoutLength {
    public static final int getEditAudioFadeoutLength() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 1000, "creative_tools_edit_audio_fadeout_length", true);
    }
}
