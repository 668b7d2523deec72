/*
 * Reads the enable_video_cloud_content_understanding boolean from the primary settings provider.
 */
package app.ui;

/**
 * 云理解能力总控开关
 */
public final class CloudUnderstandingGate {
    public static final boolean isEnabled() {
        return SettingsProvider.getPrimaryProvider().getBoolean(31744, "enable_video_cloud_content_understanding", true, false);
    }
}
