/*
 * Holds a DeferredValue2 created by LazyFactory2 from a DataLoaderFactory.
 */
package app.ui;

public final class LazySessionHolder {
    public final DeferredValue2 lazyValue = LazyFactory2.create(new DataLoaderFactory());
}
