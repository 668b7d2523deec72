/*
 * Static prefetch options fixed at class load: reportEnabled holds only when optReport equals 1,
 * scope combines a supervisor job with the IO dispatcher, and warmUp forces the deferred boolean
 * in warmUpLazy.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.network.config.EcPbNaPrefetchOptConfig;

public final class PrefetchOptConfig {
    public static final boolean reportEnabled = EcPbNaPrefetchOptConfig.INSTANCE.optReport == 1;
    public static final TaskScope scope = ScopeBuilder.scopeOf(
            ContextCombiner.combine(JobFactory.supervisorJob(), DispatcherProvider.IO));
    public static final DeferredValue warmUpLazy = LazyFactory.create(LambdaPool.get(57));

    // Reading the lazy value runs its initializer once.
    public static final void warmUp() {
        ((Boolean) warmUpLazy.getValue()).booleanValue();
    }
}
