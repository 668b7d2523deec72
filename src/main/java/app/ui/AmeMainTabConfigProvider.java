/*
 * Reads the ame_main_tab_config_map setting once at class load, falling back to an empty map, and
 * on first request converts each entry into an AmePreloaderNetConfig. Each inner string map is
 * converted through the Gson provider, and the finished map is kept in cachedConfigs.
 */
package app.ui;

import com.google.gson.k;
import com.ss.android.ugc.aweme.effectcreator.experiments.AmePreloaderNetConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AmeMainTabConfigProvider {
    /**
     * Null until getConfigs first runs; after that it holds the map every later call returns.
     */
    public static Map<String, AmePreloaderNetConfig> cachedConfigs;
    public static final AmeMainTabConfigProvider instance = new AmeMainTabConfigProvider();
    public static final Map<String, Map<String, String>> defaultConfigMap = new LinkedHashMap();
    public static final Map<String, ? extends Map<String, String>> rawConfigMap;

    static {
        Map<String, ? extends Map<String, String>> configMap = (Map) SettingsManager2.getPrimaryProvider().getValue(Map.class, defaultConfigMap, "ame_main_tab_config_map", true);
        rawConfigMap = configMap;
    }

    /**
     * The first call builds and stores the map, and later calls return that same instance, even if
     * it is partial or empty.
     */
    public static Map<String, AmePreloaderNetConfig> getConfigs() {
        Map<String, AmePreloaderNetConfig> map = cachedConfigs;
        if (map != null) {
            return map;
        }
        Map linkedHashMap = new LinkedHashMap();
        try {
            Map<String, ? extends Map<String, String>> map2 = rawConfigMap;
            if (map2 != null) {
                for (Map.Entry value : map2.entrySet()) {
                    Object key = value.getKey();
                    Map<String, String> map3 = (Map) value.getValue();
                    k jsonTree = GsonProviderHolder.getGson().getGson().LJIJJLI(map3);
                    linkedHashMap.put(key, GsonProviderHolder.getGson().getGson().LIZJ(jsonTree, AmePreloaderNetConfig.class));
                }
            }
        } catch (Exception e) {
            // keep the entries parsed so far
        }
        // A map cut short by an exception is cached as well, so later calls return it without
        // trying the conversion again.
        cachedConfigs = linkedHashMap;
        return linkedHashMap;
    }
}
