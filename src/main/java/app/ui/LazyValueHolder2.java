/*
 * Creates a static value when the class loads, using LazyFactory2 and a new
 * DeferredValueInitializer.
 */
package app.ui;

public final class LazyValueHolder2 {
    public static final DeferredValue2 lazyValue = LazyFactory2.createLazy(new DeferredValueInitializer());
}
