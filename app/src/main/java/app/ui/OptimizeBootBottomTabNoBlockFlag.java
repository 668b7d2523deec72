/*
 * Holds the boolean setting optimize_boot_bottom_tab_no_block_4460, read once in the field
 * initializer.
 */
package app.ui;

public final class OptimizeBootBottomTabNoBlockFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "optimize_boot_bottom_tab_no_block_4460", true, false);
}
