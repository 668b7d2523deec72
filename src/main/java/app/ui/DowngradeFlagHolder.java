/*
 * Groups valueLazy, built from StrategyLongValueProvider, with flagLazy and longLazy, whose
 * providers both derive from valueLazy.
 */
package app.ui;

public final class DowngradeFlagHolder {
    public static final DeferredValue valueLazy = LazyFactory.create(new StrategyLongValueProvider());
    public static final DeferredValue flagLazy = LazyFactory.create(new DowngradeFlagValue());
    public static final DeferredValue longLazy = LazyFactory.create(new DowngradeLongValue());
}
