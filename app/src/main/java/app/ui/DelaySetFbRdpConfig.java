/*
 * Holds the optimize_delay_set_fb_rdp_opt_3900 long setting, read once at class initialization.
 */
package app.ui;

public final class DelaySetFbRdpConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_delay_set_fb_rdp_opt_3900", 31744, 2, -1L, true);
}
