/*
 * Keeps string values in memory within 262144 UTF-8 bytes and 64 entries, tracking recency in an
 * ordered key set and a dirty flag on each node. put adds or replaces a value and moves its key to
 * the newest end. evict drops the oldest keys until both limits hold, and takeDirtyEntries hands
 * out changed entries and clears their flags; both return key, value and meta triples for the
 * caller to write elsewhere.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.text.Charsets;

public final class ByteBudgetCache {
    public final HashMap<String, CacheNode> entries = new HashMap();
    public final LinkedHashSet<String> keys = new LinkedHashSet();
    /**
     * Running sum of node sizes; put and evict keep it equal to the total of the entries' sizes.
     */
    public int bytes;

    public static void put(ByteBudgetCache byteBudgetCache, String str, String str2, String str3) {
        byteBudgetCache.getClass();
        // Sizes are UTF-8 byte counts, not characters, so "é" counts as 2.
        int length = str2.getBytes(Charsets.UTF_8).length;
        CacheNode cacheNode = (CacheNode) byteBudgetCache.entries.get(str);
        if (cacheNode == null) {
            byteBudgetCache.entries.put(str, new CacheNode(length, str2, str3));
            byteBudgetCache.bytes += length;
            byteBudgetCache.keys.add(str);
            return;
        }
        // A replacement adjusts the sum by the difference: with bytes at 100, an old size of 10
        // and a new size of 25, the sum becomes 115.
        byteBudgetCache.bytes = (byteBudgetCache.bytes + length) - cacheNode.size;
        cacheNode.value = str2;
        cacheNode.meta = str3;
        cacheNode.size = length;
        cacheNode.dirty = true;
        // Removing and then re-adding the key moves it to the end of the insertion-ordered set,
        // which marks it most recent.
        byteBudgetCache.keys.remove(str);
        byteBudgetCache.keys.add(str);
    }

    public final List<ValueTriple<String, String, String>> takeDirtyEntries() {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : this.entries.entrySet()) {
            Object obj = (String) entry.getKey();
            CacheNode cacheNode = (CacheNode) entry.getValue();
            if (cacheNode.dirty) {
                arrayList.add(new ValueTriple<>(obj, cacheNode.value, cacheNode.meta));
                cacheNode.dirty = false;
            }
        }
        return arrayList;
    }

    public final List<ValueTriple<String, String, String>> evict() {
        ArrayList arrayList = new ArrayList();
        while (this.bytes > 262144 || this.entries.size() > 64) {
            String str = (String) CollectionHelpers.first(this.keys);
            this.keys.remove(str);
            CacheNode cacheNode = (CacheNode) this.entries.remove(str);
            if (cacheNode != null) {
                this.bytes -= cacheNode.size;
                if (cacheNode.dirty) {
                    arrayList.add(new ValueTriple<>(str, cacheNode.value, cacheNode.meta));
                }
            }
        }
        return arrayList;
    }
}
