package app.ui;

public final class FeedDowngradeComponentFallbackTimeoutHolder {

    /**
     * Holds a boxed Long, so cast lazyValue through Number or Long.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new FeedDowngradeComponentFallbackTimeoutFlag());
}
