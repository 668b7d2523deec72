/*
 * Settings boolean captured at class initialization; later settings updates do not change it.
 */
package app.ui;

public final class KevaSpLazyInitFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "optimize_keva_sp_lazy_init", true, false);
}
