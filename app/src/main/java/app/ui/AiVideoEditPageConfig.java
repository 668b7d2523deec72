/*
 * Returns true only when the primary provider's integer setting for entering the AI video edit
 * page equals 1.
 */
package app.ui;

public final class AiVideoEditPageConfig {
    public static final boolean shouldEnterEditPage() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 1, "studio_ai_video_tool_enter_edit_page_type", true) == 1;
    }
}
