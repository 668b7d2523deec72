package app.ui;

import kotlin.Lazy;

/**
 * Static wrapper around the supplier, assigned once when this class initializes.
 */
public final class SearchIntermediatePreCodeCacheExperimentHolder {
    public static final Lazy value = LazyFactory2.createLazy(new SearchIntermediatePreCodeCacheExperimentSupplier());
}
