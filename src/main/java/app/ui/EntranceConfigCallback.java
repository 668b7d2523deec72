/*
 * On a successful entrance config preload, converts the payload with Gson to a HashMap, caches it
 * in EntranceConfigPreloader.configCache under the key, and persists the raw payload string in
 * Keva. Errors are ignored.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.k;
import com.google.gson.n;

import java.util.HashMap;
import java.util.Map;

public final class EntranceConfigCallback implements Callback23 {
    /**
     * Holds the preload source used as the key; if it is null, onSuccess does nothing.
     */
    public final String cacheKey;

    public EntranceConfigCallback(String str) {
        this.cacheKey = str;
    }

    @Override
    public final void onError(Exception exc) {
    }

    @Override
    public final void onSuccess(Object obj) {
        k kVar;
        String str = this.cacheKey;
        if (str != null) {
            // A payload that is not of type n is converted as null.
            if (obj instanceof n) {
                kVar = (k) obj;
            } else {
                kVar = null;
            }
            Object fromJson = GsonProtectorUtils.fromJson(GsonProviderHolder.getGson().getGson(), kVar, HashMap.class);
            // Only a Map result is cached and stored.
            if ((fromJson instanceof Map) && fromJson != null) {
                ((Map) EntranceConfigPreloader.configCache).put(str, fromJson);
                // Persist the raw config so it survives a restart
                Keva.getRepo("ecommerce_search_repo").storeString(StringBuilderUtils.release(StringBuilderUtils.obtain().append("ecom_search_entrance_config_data").append(str)), String.valueOf(kVar));
            }
        }
    }
}
