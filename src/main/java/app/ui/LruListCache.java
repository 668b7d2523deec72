/*
 * String-keyed map of PlayerVideo lists capped at 8 entries; the 9th insert evicts the
 * oldest-inserted key. The 8 passed to super only sets the initial capacity.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LruListCache extends LinkedHashMap<String, List<PlayerVideo>> {

    public LruListCache() {
        super(8);
    }

    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry<String, List<PlayerVideo>> entry) {
        return size() > 8;
    }
}
