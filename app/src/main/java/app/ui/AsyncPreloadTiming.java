/*
 * Holds the integer setting explore_async_preload_timing, read once when the class loads.
 */
package app.ui;

public final class AsyncPreloadTiming {

    public static final int timing =
            SettingsManager2.getPrimaryProvider()
                    .getInt(31744, 0, "explore_async_preload_timing", true);

}
