/*
 * Exposes one deferred value created from a fixed ArrayLookup entry.
 */
package app.ui;

public final class LazyConfigHolder {

    public static final DeferredValue2 lazyValue = LazyFactory2.lazyOf(ArrayLookup.get(147));
}
