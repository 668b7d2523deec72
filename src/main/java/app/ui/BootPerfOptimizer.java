/*
 * Three gates for the boot-delay optimisation. Each one checks a long value read once from the
 * primary settings provider and then the same chain of strategy state checks, which short-circuits
 * from left to right.
 */
package app.ui;

public final class BootPerfOptimizer {
    /**
     * Read during class initialisation and never read again, so a later change to the setting has
     * no effect while this class stays loaded. The default of 0 turns off all three gates.
     */
    public static final long bootDelayConfig = SettingsManager2.getPrimaryProvider().getLongValue("optimize_boot_perf_delay_tab_4260", 31744, 2, 0L, true);

    public static boolean isBootDelayEnabled() {
        // Any nonzero value passes this gate, but the two mode gates below need exactly 1 or 2.
        // For example, a value of 3 enables this gate and neither mode.
        return bootDelayConfig != 0 && !COEUtilStrategy.get().isStrategyOverridden() && COEUtilStrategy.get().isStrategyUpdated() && !COEUtilStrategy.get().isNewUser() && !COEUtilStrategy.get().isStrategyEnabledForUser() && !COEUtilStrategy.get().isStrategyTimedOut() && !COEUtilStrategy.get().isStrategyPaused();
    }

    public static boolean isBootDelayModeOne() {
        return bootDelayConfig == 1 && !COEUtilStrategy.get().isStrategyOverridden() && COEUtilStrategy.get().isStrategyUpdated() && !COEUtilStrategy.get().isNewUser() && !COEUtilStrategy.get().isStrategyEnabledForUser() && !COEUtilStrategy.get().isStrategyTimedOut() && !COEUtilStrategy.get().isStrategyPaused();
    }

    public static boolean isBootDelayModeTwo() {
        return bootDelayConfig == 2 && !COEUtilStrategy.get().isStrategyOverridden() && COEUtilStrategy.get().isStrategyUpdated() && !COEUtilStrategy.get().isNewUser() && !COEUtilStrategy.get().isStrategyEnabledForUser() && !COEUtilStrategy.get().isStrategyTimedOut() && !COEUtilStrategy.get().isStrategyPaused();
    }
}
