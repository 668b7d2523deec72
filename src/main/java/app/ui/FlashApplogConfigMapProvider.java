/*
 * Reads FlashApplogConfigs from the settings key flash_free_ride_applog_config and returns the
 * values of its config map as a list, dropping the keys. FlashApplogConfigHolder wraps this lambda
 * in the LazyValue whose list FlashApplogConfigGrouper groups by event.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.flash.FlashApplogConfig;
import com.ss.android.ugc.aweme.ml.feature.flash.FlashApplogConfigs;

import java.util.Collection;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class FlashApplogConfigMapProvider extends LambdaBase implements Function0 {
    public FlashApplogConfigMapProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        Class<FlashApplogConfigs> cls = FlashApplogConfigs.class;
        FlashApplogConfigs flashApplogConfigs = FlashApplogConfigHolder.defaultConfigs;
        FlashApplogConfigs flashApplogConfigs2 = (FlashApplogConfigs) settingsManager.getValueSafely(cls, flashApplogConfigs, "flash_free_ride_applog_config", true);
        // If getValueSafely returns null, the shared default stays in place, so the getConfigMap
        // call below never runs on null.
        if (flashApplogConfigs2 != null) {
            flashApplogConfigs = flashApplogConfigs2;
        }
        Map<String, FlashApplogConfig> configMap = flashApplogConfigs.getConfigMap();
        // A null map or null values give a null result, which FlashApplogConfigGrouper turns into
        // an empty map.
        if (configMap != null) {
            Collection<FlashApplogConfig> values = configMap.values();
            if (values != null) {
                return CollectionUtils.toList(values);
            }
        }
        return null;
    }
}
