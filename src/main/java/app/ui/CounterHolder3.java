/*
 * Holds a deferred value that LazyFactory2.lazy builds from a ZeroSupplier2.
 */
package app.ui;

public final class CounterHolder3 {
    public static final DeferredValue2 counterLazy = LazyFactory2.lazy(new ZeroSupplier2());
}
