/*
 * Holds the optimize_tablet_container_init_opt_4160 long setting, read once at class
 * initialization.
 */
package app.ui;

public final class TabletContainerInitConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_tablet_container_init_opt_4160", 31744, 2, -1L, true);
}
