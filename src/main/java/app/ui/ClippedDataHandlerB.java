/*
 * On each map change, caches the clippedData map under this handler's key in LynxDataCache. An
 * absent entry, or one that is not a map, is stored as an empty map.
 */
package app.ui;

import java.util.Map;

public final class ClippedDataHandlerB extends MapListener {
    public final String key;
    public ClippedDataHandlerB(String target) {
        this.key = target;
    }

    @Override
    public final void onMapChanged(Map<String, ?> map) {
        Object data = map.get("clippedData");
        Map<String, Object> map2 = data instanceof Map ? (Map<String, Object>)data : null;
        LynxDataCache.saveCache(key, map2 == null ? MapUtilsKt.emptyMap() : map2);
    }
}
