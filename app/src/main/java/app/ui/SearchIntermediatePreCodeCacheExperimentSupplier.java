package app.ui;

import kotlin.jvm.functions.Function0;

public final class SearchIntermediatePreCodeCacheExperimentSupplier extends LambdaBase implements Function0 {
    public SearchIntermediatePreCodeCacheExperimentSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns the raw int with 0 passed before the key, like most int lookups here.
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_intermediate_pre_code_cache_experiment", true);
    }
}
