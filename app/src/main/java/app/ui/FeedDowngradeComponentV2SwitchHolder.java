package app.ui;

import kotlin.Lazy;

/**
 * Static wrapper around the supplier; the int result is stored unchanged.
 */
public final class FeedDowngradeComponentV2SwitchHolder {
    public static final Lazy value = LazyFactory2.createLazy(new FeedDowngradeComponentV2SwitchSupplier());
}
