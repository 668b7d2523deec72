/*
 * Map from string keys to DownloadTask lists, capped at 15 entries; adding a 16th evicts the
 * earliest-inserted key, because the implicit constructor keeps insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LruCacheMap extends LinkedHashMap<String, List<DownloadTask>> {
    @Override
    public boolean removeEldestEntry(Map.Entry<String, List<DownloadTask>> eldest) {
        return size() > 15;
    }
}
