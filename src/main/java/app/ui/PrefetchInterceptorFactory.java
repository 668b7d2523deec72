/*
 * Each invoke builds a fresh ordered interceptor list: EcomPbRequestHandler always comes first and
 * SpliceCheckInterceptor always last, with the prefetch matcher, resource preload interceptor and
 * preload condition handler added between them only when their config or the preload map enables
 * them.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.network.EcomPbRequestHandler;
import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ECCommonPreloadConfig;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class PrefetchInterceptorFactory extends Lambda implements Function0 {
    public PrefetchInterceptorFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList list = new ArrayList<>();
        list.add(EcomPbRequestHandler.INSTANCE);
        if (EcomLynxPrefetchConfigHolder.prefetchConfig.enable)
            list.add(new PrefetchRequestMatcher());
        if (!((Map) PreloadRegistry.preloadMapLazy.getValue()).isEmpty())
            list.add(new ResourcePreloadInterceptor());
        if (((ECCommonPreloadConfig) PreloadConfigHolder.configLazy.getValue()).enable) {
            // Enabling the common preload config also launches ApiInterceptorContinuation in
            // AppScope on every invoke.
            CoroutineLauncher.launch(AppScope.INSTANCE, null, null, new ApiInterceptorContinuation(null), 3);
            list.add(new ECPreloadApiConditionHandler());
        }
        list.add(new SpliceCheckInterceptor());
        return list;
    }
}
