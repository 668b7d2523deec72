package app.ui;

import kotlin.Lazy;

/**
 * Static wrapper around the supplier, shared by every reader of this value.
 */
public final class PrfFeedLoadingFixExpHolder {
    public static final Lazy value = LazyFactory2.createLazy(new PrfFeedLoadingFixExpSupplier());
}
