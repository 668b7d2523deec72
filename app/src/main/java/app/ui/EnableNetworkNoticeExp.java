/*
 * Caches the "enable_network_notice" boolean once, at class initialization.
 */
package app.ui;

public final class EnableNetworkNoticeExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_network_notice", true, false);
}
