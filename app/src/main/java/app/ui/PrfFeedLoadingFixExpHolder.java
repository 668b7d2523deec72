/*
 * Lazily holds the prf_feed_loading_fix_exp integer, computed on the first getValue.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PrfFeedLoadingFixExpHolder {
    public static final Lazy value = LazyKt.lazy(new PrfFeedLoadingFixExpSupplier());
}
