/*
 * Returns the pre-create integer setting, read on every call, passing -1 rather than 0 alongside
 * the key.
 */
package app.ui;

public final class PromotePerformanceOptFlag {
    public static final int getPromotePerformanceOptPreCreateValue() {
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                -1,
                "promote_performance_opt_pre_create",
                true
        );
    }
}
