/*
 * Caches the fbv_gating boolean once at class load, so later setting changes are not seen.
 */
package app.ui;

public final class FbvGate {
    public static final boolean fbvEnabled;

    static {
        fbvEnabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "fbv_gating", true, false);
    }
}
