/*
 * Exposes a lazily resolved value as a long, converting whatever Number type it holds.
 */
package app.ui;

public final class LazyLongHolder {
    public static final DeferredValue2 lazyValue = LazyFactory2.lazy(ArrayLookup.getItem(107));

    public static long getLongValue() {
        return ((Number) lazyValue.getValue()).longValue();
    }
}
