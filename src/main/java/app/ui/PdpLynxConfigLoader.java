/*
 * Loads the pdp_lynx_config setting into a map from key to PdpLynxPreloadItem, and returns null
 * when the value cannot be parsed or any item conversion fails.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpLynxPreloadItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PdpLynxConfigLoader {
    public static final n gson = new n();

    public static Map loadConfig() {
        Object rawValue = SettingsManager2.getPrimaryProvider()
                .getObjectValue(n.class, gson, "pdp_lynx_config", true);
        HashMap parsedMap;
        try {
            // Parses the string form of the raw value into a HashMap; if parsing fails, the map
            // stays null and the method returns null.
            parsedMap = (HashMap) GsonProvider8.fromJson(String.valueOf(rawValue), HashMap.class);
        } catch (Exception ignored) {
            parsedMap = null;
        }

        if (parsedMap != null) {
            try {
                // LinkedHashMap keeps the entries in the order the parsed map iterated them.
                LinkedHashMap configMap = new LinkedHashMap();
                Iterator iterator = parsedMap.keySet().iterator();
                while (iterator.hasNext()) {
                    Object key = iterator.next();
                    Object rawItem = parsedMap.get(key);
                    // Values that are not maps are skipped, and keys are stored in their toString
                    // form.
                    Map rawItemMap = rawItem instanceof Map ? (Map) rawItem : null;
                    if (rawItemMap != null) {
                        configMap.put(key.toString(), GsonProvider8.fromJson(rawItemMap.toString(), PdpLynxPreloadItem.class));
                    }
                }
                return configMap;
            } catch (Throwable throwable) {
                // The failure is wrapped but not kept, so control falls through to return null.
                Result2.constructor_impl(new ResultFailure(throwable));
            }
        }

        return null;
    }
}
