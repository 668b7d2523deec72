/*
 * Reads a long setting once, when the class is initialized. The tab-logo delay is enabled only
 * when that value is non-zero, outside the primary startup scene, and when the strategy conditions
 * allow it.
 */
package app.ui;

public final class DelayTabLogoBlackGate {
    public static final long delayValue;

    static {
        delayValue =
                SettingsProvider
                        .getInstance()
                        .getLongValue("optimize_boot_perf_delay_tab_logo_black_4440", 31744, 2, 0L, true);
    }

    public static boolean isEnabled() {

        // Any non-zero value passes the first check, negatives such as -1 included.
        return delayValue != 0L && !StrategyApiHolder.get().isPrimaryStartupScene() && StrategyApiHolder.get().isOptimizationAllowed() &&
                !StrategyApiHolder.get().isNewUser() && !StrategyApiHolder.get().isStartupExcluded() &&
                !StrategyApiHolder.get().isOptimizationBlocked() && !StrategyApiHolder.get().isOptimizationDisabled();
    }
}
