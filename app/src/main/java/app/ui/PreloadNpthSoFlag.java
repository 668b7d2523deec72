/*
 * Fixed at class initialization; later setting changes are not reflected here.
 */
package app.ui;

/** Reads "optimize_preloadnpthso" once. */
public final class PreloadNpthSoFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "optimize_preloadnpthso", true, false);
}
