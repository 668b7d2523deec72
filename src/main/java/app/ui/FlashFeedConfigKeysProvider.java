/*
 * Loads the flash-feed feature configs from settings and falls back to the empty default in
 * FlashFeedConfigHolder. It adds their keys to the shared key set and returns their values as a
 * list, or null when there is no config map.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.flash.FlashFeedPbFeatureConfig;
import com.ss.android.ugc.aweme.ml.feature.flash.FlashFeedPbFeatureConfigs;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class FlashFeedConfigKeysProvider extends LambdaBase implements Function0 {
    public FlashFeedConfigKeysProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 settingsManager = SettingsManager2.getPrimaryProvider();
        Class<FlashFeedPbFeatureConfigs> cls = FlashFeedPbFeatureConfigs.class;
        FlashFeedPbFeatureConfigs featureConfigs = FlashFeedConfigHolder.configs;

        // The default object is passed to getSetting, and a null result still falls back to that
        // default.
        FlashFeedPbFeatureConfigs storedConfigs = (FlashFeedPbFeatureConfigs) settingsManager.getSetting(cls, featureConfigs, "flash_feed_feature_config", true);
        if (storedConfigs != null) {
            featureConfigs = storedConfigs;
        }
        Map<String, FlashFeedPbFeatureConfig> configMap = featureConfigs.getConfigMap();
        if (configMap != null) {
            Set<String> keys = configMap.keySet();
            if (keys != null) {
                // This call only adds keys to the set; the LinkedHashSet drops duplicates and
                // keeps the order of first insertion.
                FlashFeedConfigHolder.configKeys.addAll(keys);
            }
        }

        Map<String, FlashFeedPbFeatureConfig> configMap2 = featureConfigs.getConfigMap();
        if (configMap2 != null) {
            Collection<FlashFeedPbFeatureConfig> values = configMap2.values();
            if (values != null) {
                // The values come from the same config map whose keys were just recorded.
                return ListUtils17.toList(values);
            }
        }
        return null;
    }
}
