/*
 * Reads the integer setting search_intermediate_pre_code_cache_experiment from the primary
 * provider, passing 0 and true beside the key. The holder's lazy caches it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchIntermediatePreCodeCacheExperimentSupplier extends Lambda implements Function0 {
    public SearchIntermediatePreCodeCacheExperimentSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_intermediate_pre_code_cache_experiment", true);
    }
}
