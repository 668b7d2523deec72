/*
 * Holds a default FlashFreeRideConfigs built with a null argument, plus a holder whose value comes
 * from FlashFreeRideConfigMapLoader, which falls back to that default.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.flash.FlashFreeRideConfigs;

public final class FlashFreeRideConfigHolder2 {
    public static final FlashFreeRideConfigs defaultConfigs;
    public static final LazyValue configMapHolder;

    static {
        FlashFreeRideConfigs flashFreeRideConfigs = new FlashFreeRideConfigs(null);
        defaultConfigs = flashFreeRideConfigs;
        configMapHolder = LazyFactory.create(new FlashFreeRideConfigMapLoader());
    }
}
