/*
 * Lazily holds the search_intermediate_pre_code_cache_experiment integer, computed once on first
 * getValue.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SearchIntermediatePreCodeCacheExperimentHolder {
    public static final Lazy value = LazyKt.lazy(new SearchIntermediatePreCodeCacheExperimentSupplier());
}
