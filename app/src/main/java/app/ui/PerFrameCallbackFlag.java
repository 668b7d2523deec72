/*
 * Reads one boolean from the primary settings provider on every call, with no caching between
 * calls.
 */
package app.ui;

public final class PerFrameCallbackFlag {
    public static boolean isPerFrameCallbackReduced() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "creative_tools_reduce_per_frame_callback", true, false);
    }
}
