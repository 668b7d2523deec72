/*
 * Holds the optimize_downgrade_set_publish_tab_logic long setting, read once at class
 * initialization.
 */
package app.ui;

public final class SetPublishTabLogicConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_set_publish_tab_logic", 31744, 2, -1L, true);
}
