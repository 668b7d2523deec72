/*
 * Returns the creative_tools_beauty_first_frame_bundle_beauty_fallback_optimization boolean from
 * the primary settings provider, read on each call.
 */
package app.ui;

public final class BeautyFirstFrameFallbackFlag {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "creative_tools_beauty_first_frame_bundle_beauty_fallback_optimization", true, false);
    }
}
