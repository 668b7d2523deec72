/*
 * Logs why a feed did not render its first frame, but only when findBugSetting is 2 or higher.
 */
package app.ui;

public final class FeedRenderFirstFrameLogger {
    public static void logNotRenderedFirstFrame(String reason) {
        if (FindBugSettingHolder.findBugSetting >= 2) {
            FeedLogger.DEFAULT.log("common_feed", 3, "FeedNotOnRenderFirstFrameLog", reason);
        }
    }
}
