/*
 * Supplies event parameters with an empty extra-param map and a fixed key-param map.
 * filteredParams returns the same map that keyParams builds.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class KeyParamsProvider implements EventParamSource {
    @Override
    public boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public Map<String, Object> filteredParams() {
        return keyParams();
    }

    @Override
    public Map<String, Object> getExtraParam() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public Map<String, Object> keyParams() {
        // Builds a new map on each call, with author_id and itemPosition both mapped to null, in
        // that insertion order.
        HashMap hashMap = new LinkedHashMap();
        hashMap.put("author_id", null);
        hashMap.put("itemPosition", null);
        return hashMap;
    }
}
