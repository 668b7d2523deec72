/*
 * Loads the "flash_free_ride_config" object from AbSettingsProvider, passing
 * FlashFreeRideConfigHolder2.defaultConfigs as the default. It returns only that object's config
 * map, not the whole object.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.flash.FlashFreeRideConfigs;

import kotlin.jvm.functions.Function0;

public final class FlashFreeRideConfigMapLoader extends LambdaBase implements Function0 {
    public FlashFreeRideConfigMapLoader() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        AbSettingsProvider primaryProvider = AbSettingsProvider.getInstance();
        Class<FlashFreeRideConfigs> cls = FlashFreeRideConfigs.class;
        FlashFreeRideConfigs flashFreeRideConfigs = FlashFreeRideConfigHolder2.defaultConfigs;
        FlashFreeRideConfigs flashFreeRideConfigs2 = (FlashFreeRideConfigs) primaryProvider.getObject(cls, flashFreeRideConfigs, "flash_free_ride_config", true);
        if (flashFreeRideConfigs2 == null) {
            flashFreeRideConfigs2 = flashFreeRideConfigs;
        }
        // A null result is replaced by the default first, so getConfigMap is never called on null.
        return flashFreeRideConfigs2.getConfigMap();
    }
}
