/*
 * Keeps the latest PoiMapModeResponse for each MapModeState: a null key is ignored, and a null
 * response removes that key's entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeResponse;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PoiMapModeResponseCache {
    /**
     * LinkedHashMap keeps first-insertion order; putting an existing key again replaces its value
     * without moving the key.
     */
    public final Map<MapModeState, PoiMapModeResponse> responsesByKey = new LinkedHashMap<>();

    public final void put(MapModeState key, PoiMapModeResponse response) {
        if (key == null) {
            return;
        }
        if (response == null) {
            this.responsesByKey.remove(key);
        } else {
            this.responsesByKey.put(key, response);
        }
    }
}
