/*
 * Reads a long with 120L passed alongside the key and returns it times 1000, so a read of 120
 * becomes 120000.
 */
package app.ui;

public final class StudioAiAliveLoadingTimeFlag {
    public static long getStudioAiAliveDefaultLoadingTimeMs() {
        long seconds = SettingsManager2.getPrimaryProvider().getLong(
                31744,
                120L,
                "studio_ai_alive_default_loading_time",
                true
        );
        return seconds * 1000L;
    }
}
