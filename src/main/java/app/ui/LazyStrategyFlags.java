/*
 * Holds two deferred values: strategyEnabled, computed by StrategyEnabledProvider, and
 * strategyEnabledFlag, which reads strategyEnabled.
 */
package app.ui;

public final class LazyStrategyFlags {
    public static final DeferredValue2 strategyEnabled = LazyFactory2.create(new StrategyEnabledProvider());
    public static final DeferredValue2 strategyEnabledFlag = LazyFactory2.create(new StrategyEnabledFlagProvider());
}
