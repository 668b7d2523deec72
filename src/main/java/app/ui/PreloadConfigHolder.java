/*
 * Keeps the fallback preload config, disabled with a 30000 value, and a deferred value that
 * PreloadConfigSupplier fills from settings.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ECCommonPreloadConfig;

public final class PreloadConfigHolder {
    public static final ECCommonPreloadConfig defaultPreloadConfig = new ECCommonPreloadConfig(false, 30000L);

    public static final DeferredValue configLazy = LazyFactory.create(new PreloadConfigSupplier());
}
