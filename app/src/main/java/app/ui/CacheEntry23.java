/*
 * Holds one cache item. Its key, type and group never change after construction, while caches
 * update size, lastUsedTime and pinned as files are scanned or touched.
 */
package app.ui;

import java.util.HashMap;

public final class CacheEntry23 {
    public final String key;
    public final String type;
    public final String group;
    public long size;
    public long lastUsedTime;
    public HashMap<String, ? super Object> extras;
    public boolean pinned;

    public CacheEntry23(String key, String type) {
        // The two-argument form sets the group to "unknown".
        this(key, type, "unknown");
    }

    public CacheEntry23(String key, String type, String group) {
        this.key = key;
        this.type = type;
        this.group = group;
    }
}
