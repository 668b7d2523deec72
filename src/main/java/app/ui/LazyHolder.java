/*
 * Exposes one static LazyValue made by LazyFactory2 from ArrayLookup.get(77).
 */
package app.ui;

public final class LazyHolder {
    public static final LazyValue lazyValue = LazyFactory2.create(ArrayLookup.get(77));
}
