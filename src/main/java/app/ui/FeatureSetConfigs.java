/*
 * Parses JSON strings from ConfigStore into typed maps using Gson type tokens. The feature set
 * info is parsed once into a shared static cache and reused after that. The flash feature set,
 * free ride and link configs are parsed into a new map on every call. An empty string, a null
 * parse result or an Exception leaves the map empty. The three flash methods report parse
 * exceptions, while the cached method only builds a message.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.request.meta.FlashFeatureSetConfig;
import com.ss.ugc.clientai.core.api.meta.FeatureSetConfig;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FeatureSetConfigs {
    /**
     * Shared mutable cache that is handed out directly, so every caller receives this same
     * instance.
     */
    public static final HashMap<String, FeatureSetConfig> featureSetCache = new HashMap<>();

    public static HashMap<String, FeatureSetConfig> getFeatureSetConfigs() {
        // Once the cache is filled it is returned without rereading "feature_set_info", so later
        // config changes are not seen. An empty result leaves the cache empty, and the next call
        // tries again.
        if (!featureSetCache.isEmpty()) return featureSetCache;
        String s = ConfigStore.getString("feature_set_info");
        try {
            // An empty string returns the still-empty cache. A null string throws inside the try
            // and is caught, which gives the same result.
            if (!(s.length() > 0)) return featureSetCache;
            Type type = new FeatureSetConfigMapType().getType();
            Map map = (Map)JsonUtils.get().fromJson(s, type);
            if (map != null) featureSetCache.putAll(map);
        } catch (Exception e) {
            StringBuilderUtils.build(
                StringBuilderUtils.obtain().append("getFeatureSetConfigList error: ").append(e)
            );
        }
        return featureSetCache;
    }

    public static Map<String, List<FlashFeatureSetConfig>> getFlashFeedFeatureSet() {
        HashMap<String, List<FlashFeatureSetConfig>> fetureSets = new HashMap<>();
        String string = ConfigStore.getString("flash_feed_feature_set");

        try {
            if (string.length() > 0) {
                Type type = new FlashFeatureSetMapType().getType();
                Map<String, List<FlashFeatureSetConfig>> map
                        = (Map<String, List<FlashFeatureSetConfig>>)JsonUtils.get().fromJson(string, type);
                if (map != null) {
                    // The parsed entries are copied into a fresh HashMap that belongs to this
                    // call's result.
                    fetureSets.putAll(map);
                    return fetureSets;
                }
            }
        } catch (Exception exception) {
            FlashReporterAndTraceKt.reportException(exception, null, 6);
        }

        return fetureSets;
    }

    public static Map<String, FreeRideConfig> getFlashFreeRideConfig() {
        HashMap<String, FreeRideConfig> freeRideConfig = new HashMap<>();
        String string = ConfigStore.getString("flash_free_ride_config");

        try {
            if (string.length() > 0) {
                Type type = new FreeRideConfigMapType().getType();
                Map<String, FreeRideConfig> map = (Map<String, FreeRideConfig>)JsonUtils.get()
                        .fromJson(string, type);
                if (map != null) {
                    freeRideConfig.putAll(map);
                    return freeRideConfig;
                }
            }
        } catch (Exception exception) {
            FlashReporterAndTraceKt.reportException(exception, null, 6);
        }

        return freeRideConfig;
    }

    public static Map<String, FreeRideApiConfig> getFlashLinkConfig() {
        HashMap<String, FreeRideApiConfig> freerideApiConfig = new HashMap<>();
        String string = ConfigStore.getString("flash_link_config");

        try {
            if (string.length() > 0) {
                Type type = new FreeRideApiConfigMapType().getType();
                Map<String, FreeRideApiConfig> map = (Map<String, FreeRideApiConfig>)JsonUtils
                        .get().fromJson(string, type);
                if (map != null) {
                    // This method has no early return, unlike the two above, but the outcome is
                    // the same because the map is returned below.
                    freerideApiConfig.putAll(map);
                }
            }
        } catch (Exception exception) {
            FlashReporterAndTraceKt.reportException(exception, null, 6);
        }

        return freerideApiConfig;
    }
}
