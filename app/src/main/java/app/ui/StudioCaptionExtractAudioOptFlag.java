/*
 * Reads the caption extract audio optimization switch on every call, with false as the last
 * argument to getBoolean.
 */
package app.ui;

public final class StudioCaptionExtractAudioOptFlag {
    public static final boolean isStudioEditorProCaptionExtractAudioOptEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "studio_editor_pro_enable_caption_extract_audio_opt",
                true,
                false
        );
    }
}
