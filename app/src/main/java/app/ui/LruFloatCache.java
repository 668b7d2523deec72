/*
 * String-to-Float map capped at 20 entries; the 21st insert evicts the oldest-inserted entry.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruFloatCache extends LinkedHashMap<String, Float> {
    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry<String, Float> entry) {
        return size() > 20;
    }
}
