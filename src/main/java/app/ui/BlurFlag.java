/*
 * Fixes at class initialization a flag that is true when the value from CacheFlagSupplier is
 * positive.
 */
package app.ui;

public final class BlurFlag {

    public static final DeferredValue valueLazy = LazyFactory.lazy(new CacheFlagSupplier());
    public static final boolean enabled = ((Number) valueLazy.getValue()).intValue() > 0;
}
