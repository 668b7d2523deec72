/*
 * Key-value store backed by one ConcurrentHashMap that is created lazily through MapFactory on
 * first use. get reads an entry. put stores a value, or removes the key when the value is null,
 * because the map rejects null values. getOrCreate returns the existing entry, or installs a new
 * ConcurrentHashMap with putIfAbsent, so callers racing on the same key all receive the map that
 * won the insert.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class MixDataStore {
    public final LazyValue values = LazyValues.create(new MapFactory());

    public final Object get(String str) {
        return ((ConcurrentHashMap) this.values.getValue()).get(str);
    }

    public final Object getOrCreate(String str, TrackingMapFactory trackingMapFactory) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.values.getValue();
        Object obj2 = concurrentHashMap.get(str);
        if (obj2 == null) {
            obj2 = new ConcurrentHashMap();
            Object putIfAbsent = concurrentHashMap.putIfAbsent(str, obj2);
            if (putIfAbsent != null) {
                return putIfAbsent;
            }
        }
        return obj2;
    }

    public final void put(String str, Object obj) {
        if (obj == null) {
            ((ConcurrentHashMap) this.values.getValue()).remove(str);
        } else {
            ((ConcurrentHashMap) this.values.getValue()).put(str, obj);
        }
    }
}
