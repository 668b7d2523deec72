/*
 * Reads the AI video tool switch through the primary settings provider's boolean lookup.
 */
package app.ui;

public final class AiVideoToolFlag {

    public static final boolean isAiVideoToolEnabled() {
        IHostSettings provider = SettingsManager2.getPrimaryProvider();
        return provider.getBoolean(31744, "studio_enable_ai_video_tool", true, false);
    }
}
