/*
 * Holds a lazily read count and two lazy values derived from it: a floor-at-one count and a
 * positive check.
 */
package app.ui;

public final class PositiveCountHolder {
    /**
     * Source for both derived lazies, so the count is read once and shared.
     */
    public static final DeferredValue2 countLazy = LazyFactory2.createLazy(new HighFreqFuncOptFactory());
    public static final DeferredValue2 minPositiveCountLazy = LazyFactory2.createLazy(new MinPositiveCountSupplier());
    public static final DeferredValue2 positiveCheckLazy = LazyFactory2.createLazy(new PositiveCountCheckSupplier());
}
