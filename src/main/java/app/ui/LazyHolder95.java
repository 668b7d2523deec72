package app.ui;

public final class LazyHolder95 {
    /**
     * Holds a DeferredValue2 built by LazyFactory2 around an EmptyMarkerC19 instance.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createLazy(new EmptyMarkerC19());
}
