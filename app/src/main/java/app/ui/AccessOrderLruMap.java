package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LinkedHashMap with a configurable max size (access ordering); evicts the
 * least recently accessed entry once the map exceeds the configured capacity.
 */
public final class AccessOrderLruMap extends LinkedHashMap<Object, Object> {
    public final BoundedCache2 config;

    /**
     * LinkedHashMap, with accessOrder = true.
     *
     * @param config cache config
     */
    public AccessOrderLruMap(BoundedCache2 config,int initialSize) {
        // accessOrder is true, so get and put move an entry to the end, and eviction drops the
        // least recently used entry.
        super(initialSize, 0.75f, true);
        this.config = config;
    }

    /**
     * Returns true once the map holds more entries than the configured cap.
     */
    @Override
    public final boolean removeEldestEntry(Map.Entry<Object, Object> ignored) {
        // capacity is read at each insertion.
        return this.size() > config.maxSize;
    }
}
