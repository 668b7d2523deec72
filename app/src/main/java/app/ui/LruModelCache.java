/*
 * Map of models by string key, capped at 20 entries: a put that makes the size 21 drops the eldest
 * entry. The default constructor keeps insertion order, so eldest means earliest inserted.
 */
package app.ui;

import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruModelCache extends LinkedHashMap<String, SimVideoUrlModel> {
    @Override
    public final boolean removeEldestEntry(Map.Entry<String, SimVideoUrlModel> entry) {
        return size() > 20;
    }
}
