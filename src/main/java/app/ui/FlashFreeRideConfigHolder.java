/*
 * Provides a default FlashCommonFreeRideApiConfigs and a deferred value that wraps a
 * FlashFreeRideConfigsLoader.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.flash.FlashCommonFreeRideApiConfigs;

public final class FlashFreeRideConfigHolder {
    public static final FlashCommonFreeRideApiConfigs DEFAULT_CONFIGS = new FlashCommonFreeRideApiConfigs(null);
    public static final DeferredValue2 configsLazy = LazyFactory2.lazy(new FlashFreeRideConfigsLoader());
}
