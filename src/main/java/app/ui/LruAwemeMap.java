package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map that keeps at most 50 entries, dropping the eldest one.
 */
public final class LruAwemeMap extends LinkedHashMap<String, FlagValue3> {

    @Override
    public boolean removeEldestEntry(Map.Entry entry) {
        // Called after each insert; the 51st entry evicts the oldest-inserted one.
        return size() > 50;
    }
}
