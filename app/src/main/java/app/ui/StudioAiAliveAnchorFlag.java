/*
 * Passes 1 with the key and treats any positive value as enabled, while 0 or negatives disable it.
 */
package app.ui;

public final class StudioAiAliveAnchorFlag {
    public static boolean isStudioAiAliveAnchorEnabled() {
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                1,
                "studio_ai_alive_enable_anchor",
                true
        ) > 0;
    }
}
