/*
 * Fixed at class initialization; later setting changes stay unseen in this process.
 */
package app.ui;

/** Reads "optimize_asyncpreload" once. */
public final class AsyncPreloadFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "optimize_asyncpreload", true, false);
}
