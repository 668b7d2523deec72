/*
 * Reads the ame_task_config_map setting once at class load, with an empty map as fallback, and
 * converts its entries into AmePreloaderNetConfig objects through the Gson provider. getConfigs
 * caches nothing and builds a new map on each call.
 */
package app.ui;

import com.google.gson.k;
import com.ss.android.ugc.aweme.effectcreator.experiments.AmePreloaderNetConfig;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class AmeTaskConfigProvider {
    public static final AmeTaskConfigProvider instance = new AmeTaskConfigProvider();
    public static final Map<String, Map<String, String>> defaultConfigMap;
    public static final Map<String, ? extends Map<String, String>> rawConfigMap;

    static {
        Map linkedHashMap = new LinkedHashMap();
        // The same empty map is passed as the settings default, so rawConfigMap can end up being
        // this very instance.
        defaultConfigMap = linkedHashMap;
        Map configMap = (Map) SettingsManager2.getPrimaryProvider().getValue(Map.class, linkedHashMap, "ame_task_config_map", true);
        rawConfigMap = configMap;
    }

    public static Map<String, AmePreloaderNetConfig> getConfigs() {
        Map map;
        Map configs = rawConfigMap;
        // A null setting yields an empty map, never null.
        if (configs != null) {
            map = new LinkedHashMap();
            try {
                for (Map.Entry value : (Set<Map.Entry>) configs.entrySet()) {
                    Object key = value.getKey();
                    Map<String, String> map2 = (Map) value.getValue();
                    k jsonTree = GsonProviderHolder.getGson().getGson().LJIJJLI(map2);
                    // Entries keep the setting's key and iteration order because the result is a
                    // LinkedHashMap.
                    map.put(key, GsonProviderHolder.getGson().getGson().LIZJ(jsonTree, AmePreloaderNetConfig.class));
                }
            } catch (Exception e) {
                // keep the entries parsed so far
            }
        } else {
            map = new LinkedHashMap();
        }
        return map;
    }
}
