/*
 * Map listener that stores the map's clippedData entry in LynxDataCache under the key given at
 * construction. An absent entry, or one that is not a map, is saved as an empty map.
 */
package app.ui;

import java.util.Map;

public final class ClippedDataHandlerA extends MapListener {
    public final String key;
    public ClippedDataHandlerA(String target) {
        this.key = target;
    }

    @Override
    public final void onMapChanged(Map<String, ?> map) {
        Object data = map.get("clippedData");
        Map<String, Object> map2 = data instanceof Map ? (Map<String, Object>)data : null;
        LynxDataCache.saveCache(key, map2 == null ? MapUtilsKt.emptyMap() : map2);
    }
}
