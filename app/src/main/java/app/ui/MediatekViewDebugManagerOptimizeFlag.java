/*
 * Holds the boolean setting mediatek_view_debug_manager_optimize_enable, read a single time during
 * class initialization.
 */
package app.ui;

public final class MediatekViewDebugManagerOptimizeFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "mediatek_view_debug_manager_optimize_enable", true, false);
    }
}
