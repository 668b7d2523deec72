package app.ui;

import kotlin.Lazy;

public final class FeedDowngradeComponentFallbackTimeoutHolder {

    /**
     * Holds a boxed Long, so cast lazyValue through Number or Long.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new FeedDowngradeComponentFallbackTimeoutFlag());
}
