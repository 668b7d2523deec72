/*
 * LRU cache of ImageUrlKey values, capped at 1000 entries. It keeps ImageCacheRegistry.keyIndex in
 * step by dropping each evicted key from its group's set.
 */
package app.ui;

import android.util.LruCache;

import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageLruCache extends LruCache {
    public ImageLruCache() {
        super(1000);
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        ImageUrlKey urlKey = (ImageUrlKey) oldValue;
        super.entryRemoved(evicted, key, urlKey, newValue);
        // Only capacity evictions prune the index; explicit removals and replacements arrive with
        // evicted false and leave it untouched.
        if (evicted && urlKey != null) {
            ConcurrentHashMap<String, TreeSet<ImageUrlKey>> map = ImageCacheRegistry.keyIndex;
            synchronized (map) {
                String groupKey = urlKey.groupKey;
                TreeSet<ImageUrlKey> treeSet = map.get(groupKey);
                if (treeSet != null) {
                    treeSet.remove(urlKey);
                    // Emptied sets are removed so the index keeps no groups without keys.
                    if (treeSet.size() == 0) {
                        map.remove(groupKey);
                    }
                } else {
                    map.remove(groupKey);
                }
            }
        }
    }
}
