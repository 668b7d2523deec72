package app.ui;

/**
 * Static wrapper around the supplier; the int result is stored unchanged.
 */
public final class FeedDowngradeComponentV2SwitchHolder {
    public static final DeferredValue2 value = LazyFactory2.createLazy(new FeedDowngradeComponentV2SwitchSupplier());
}
