package app.ui;

public final class LiveHighlightActiveGroupHolder {

    /**
     * Built with LazyKt2 rather than LazyFactory2 and raw-typed, so callers cast to Integer.
     */
    public static final DeferredValue2 value = LazyKt2.lazy(new LiveHighlightActiveGroupProvider());
}
