/*
 * A static lookup of a cached config JSON by key, backed by one shared store. A null key, an empty
 * key and an unknown key all return null.
 */
package app.ui;

import org.json.JSONObject;

public final class GeckoConfigCacheFacade {
    public static final GeckoEntryStore store = new GeckoEntryStore();

    public static JSONObject getConfig(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        GeckoCacheEntry entry = store.find(str);
        if (entry != null) {
            return entry.config;
        }
        return null;
    }
}
