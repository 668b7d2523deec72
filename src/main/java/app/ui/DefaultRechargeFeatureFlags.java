/*
 * Fallback flag values that the registry passes to resolve: cache-first is off, and new strategy
 * and sub-part refactor are on.
 */
package app.ui;

public final class DefaultRechargeFeatureFlags implements RechargeFeatureFlags {
    @Override
    public final boolean isCacheFirstEnabled() {
        return false;
    }

    @Override
    public final boolean isNewStrategyEnabled() {
        return true;
    }

    @Override
    public final boolean isSubPartRefactorEnabled() {
        return true;
    }
}
