/*
 * Reads the FP visual refresh rollback switch on every call, passing false as the last argument.
 */
package app.ui;

public final class FpVisualRefreshRollbackFlag {
    public static final boolean isFpVisualRefreshRollbackEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "fp_visual_refresh_rollback",
                true,
                false
        );
    }
}
