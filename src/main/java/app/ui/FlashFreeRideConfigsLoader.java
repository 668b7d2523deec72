/*
 * Fetches the "flash_common_free_ride_api_config" object from the primary settings provider and
 * returns the values of its config map as a list. It returns null when the map or its values are
 * absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.flash.FlashCommonFreeRideApiConfig;
import com.ss.android.ugc.aweme.ml.feature.flash.FlashCommonFreeRideApiConfigs;

import java.util.Collection;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class FlashFreeRideConfigsLoader extends Lambda implements Function0 {
    public FlashFreeRideConfigsLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        FlashCommonFreeRideApiConfigs flashCommonFreeRideApiConfigs = (FlashCommonFreeRideApiConfigs) SettingsManager2.getPrimaryProvider().getObject(FlashCommonFreeRideApiConfigs.class, FlashFreeRideConfigHolder.DEFAULT_CONFIGS, "flash_common_free_ride_api_config", true);
        if (flashCommonFreeRideApiConfigs == null) {
            // A null result from the provider falls back to DEFAULT_CONFIGS, so getConfigMap is
            // never called on null.
            flashCommonFreeRideApiConfigs = FlashFreeRideConfigHolder.DEFAULT_CONFIGS;
        }
        Map<String, FlashCommonFreeRideApiConfig> configMap = flashCommonFreeRideApiConfigs.getConfigMap();
        if (configMap != null) {
            Collection<FlashCommonFreeRideApiConfig> values = configMap.values();
            if (values != null) {
                // Only the map's values are kept; the string keys are dropped.
                return ListUtils17.toList(values);
            }
        }
        return null;
    }
}
