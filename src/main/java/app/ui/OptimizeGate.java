/*
 * shouldSkipOptimize needs three things: a lazily evaluated experiment flag, a strategy that is
 * not flagged, and every strategy state check in isOptimizeAllowed.
 */
package app.ui;

public final class OptimizeGate {
    public static final boolean shouldSkipOptimize() {
        return ((Boolean) NumericExperimentConfig.enabledLazy.getValue()).booleanValue() && !COEUtilStrategy.get().isStrategyFlagged() && isOptimizeAllowed();
    }

    public static boolean isOptimizeAllowed() {
        return COEUtilStrategy.get().isStrategyUpdated() && !COEUtilStrategy.get().isNewUser() && !COEUtilStrategy.get().isStrategyEnabledForUser() && !COEUtilStrategy.get().isStrategyTimedOut() && !COEUtilStrategy.get().isStrategyPaused();
    }
}
