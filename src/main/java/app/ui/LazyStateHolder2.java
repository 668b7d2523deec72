/*
 * Keeps a DeferredValue2 built by LazyFactory2 around a DataLoaderFactoryAlt.
 */
package app.ui;

public final class LazyStateHolder2 {
    public final DeferredValue2 lazyValue = LazyFactory2.create(new DataLoaderFactoryAlt());
}
