/*
 * Reads the preset prompt type integer and returns true only for 2, so 0, 1 and every other value
 * give false.
 */
package app.ui;

public final class StudioAiVideoPresetPromptFlag {
    public static final boolean isAiVideoPresetPromptTypeTwo() {
        int value = SettingsManager2.getPrimaryProvider().getInt(
                31744,
                0,
                "studio_ai_video_tool_preset_prompt_type",
                true
        );
        return value == 2;
    }
}
