/*
 * Keeps cache entries by key in one of two stores, chosen on every call by a settings flag. When
 * the flag is on, it uses an LRU cache sized from settings; when it is off, it uses an unbounded
 * insertion-ordered map. Because the flag is read on each call, flipping it at runtime switches
 * stores, and entries written to one store are not seen through the other. find only reads, while
 * getOrCreate inserts a fresh empty entry on a miss.
 */
package app.ui;

import android.util.LruCache;

import com.ss.android.ugc.aweme.settings.LandPageGeckoOptModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GeckoEntryStore {
    public final Map<String, GeckoCacheEntry> entries = new LinkedHashMap<>();
    public final LruCache<String, GeckoCacheEntry> lruCache;

    public GeckoEntryStore() {
        LandPageGeckoOptModel value = (LandPageGeckoOptModel) GeckoOptSettings.optModel.getValue();
        // LruCache rejects a size of zero or less with IllegalArgumentException, so the configured
        // count must be positive.
        this.lruCache = new LruCache<>(value.geckoLRUCacheCount);
    }

    public final GeckoCacheEntry find(String str) {
        if (!((LandPageGeckoOptModel) GeckoOptSettings.optModel.getValue()).enableGeckoLRUOptimization) {
            return (GeckoCacheEntry) ((LinkedHashMap) this.entries).get(str);
        }
        return this.lruCache.get(str);
    }

    public final GeckoCacheEntry getOrCreate(String str) {
        if (((LandPageGeckoOptModel) GeckoOptSettings.optModel.getValue()).enableGeckoLRUOptimization) {
            GeckoCacheEntry entry = this.lruCache.get(str);
            if (entry != null) {
                return entry;
            }
            GeckoCacheEntry entry2 = new GeckoCacheEntry(null);
            this.lruCache.put(str, entry2);
            return entry2;
        }
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.entries;
        Object obj = linkedHashMap.get(str);
        if (obj == null) {
            obj = new GeckoCacheEntry(null);
            linkedHashMap.put(str, obj);
        }
        return (GeckoCacheEntry) obj;
    }
}
