/*
 * Decides whether two startup reorder optimizations apply. Each combines its own feature switch, a
 * scene-dependent bit from StartupFypReorderFlags and the same five StrategyApiHolder conditions.
 * The two methods differ only in which switch they read first.
 */
package app.ui;

public final class BootPerfGate {
    public static final int DEFAULT_VALUE = 0;

    public static final boolean isReorderEnabled() {

        // Because && binds tighter than ||, the parenthesised part checks bit 1 in the primary
        // startup scene and bit 2 in any other scene. With a setting of 2, only non-primary scenes
        // pass. The switch is tested first, so when it is false no other flag or strategy call
        // runs.
        return (Boolean) FypReorderSwitch.enabled.getValue() && (StrategyApiHolder
                .get()
                .isPrimaryStartupScene() &&
                (Boolean)
                        StartupFypReorderFlags
                                .bit1Set
                                .getValue() || !StrategyApiHolder.get().isPrimaryStartupScene() && (Boolean) StartupFypReorderFlags.bit2Set.getValue()) &&
                StrategyApiHolder.get().isOptimizationAllowed() && !StrategyApiHolder.get().isNewUser() && !StrategyApiHolder.get().isStartupExcluded() &&
                !StrategyApiHolder.get().isOptimizationBlocked() && !StrategyApiHolder.get().isOptimizationDisabled();
    }

    public static final boolean isAltReorderEnabled() {

        // Uses the same scene and strategy logic as isReorderEnabled, gated by the alternate
        // switch.
        return (Boolean) FypReorderAltSwitch.enabled.getValue() && (StrategyApiHolder
                .get()
                .isPrimaryStartupScene() &&
                (Boolean)
                        StartupFypReorderFlags
                                .bit1Set
                                .getValue() || !StrategyApiHolder.get().isPrimaryStartupScene() && (Boolean) StartupFypReorderFlags.bit2Set.getValue()) &&
                StrategyApiHolder.get().isOptimizationAllowed() && !StrategyApiHolder.get().isNewUser() && !StrategyApiHolder.get().isStartupExcluded() &&
                !StrategyApiHolder.get().isOptimizationBlocked() && !StrategyApiHolder.get().isOptimizationDisabled();
    }
}
