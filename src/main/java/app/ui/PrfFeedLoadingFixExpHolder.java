package app.ui;

/**
 * Static wrapper around the supplier, shared by every reader of this value.
 */
public final class PrfFeedLoadingFixExpHolder {
    public static final DeferredValue2 value = LazyFactory2.createLazy(new PrfFeedLoadingFixExpSupplier());
}
