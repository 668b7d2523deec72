package app.ui;

import kotlin.Lazy;

/**
 * Static wrapper around the supplier; a failure in invoke() surfaces when the value is read.
 */
public final class FeedBannerInactiveOptHolder {
    public static final Lazy value = LazyFactory2.createLazy(new FeedBannerInactiveOptSupplier());
}
