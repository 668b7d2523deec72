/*
 * Wraps a caller-supplied map of weakly held values under a name and keeps listeners keyed by
 * their owner. notifyListeners hands the cache name and a given string to every registered
 * listener, and getValues returns only the values whose referents are still reachable.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObservableCache<K, V> {
    public final String name;
    public final ConcurrentHashMap<K, WeakReference<V>> map;
    /**
     * Keyed by owner, so a second addListener for the same owner replaces the first listener, and
     * removeListener drops it by that owner.
     */
    public final ConcurrentHashMap<Object, Function2<String, String, Unit>> listeners = new ConcurrentHashMap<>();

    public ObservableCache(String name, ConcurrentHashMap<K, WeakReference<V>> map) {
        this.name = name;
        this.map = map;
    }

    public final void addListener(Releasable2 owner, Function2 listener) {
        this.listeners.put(owner, listener);
    }

    public final void removeListener(Releasable2 owner) {
        this.listeners.remove(owner);
    }

    /**
     * The values view of a ConcurrentHashMap is weakly consistent, so listeners may be added or
     * removed during the loop without an exception; a listener added mid-loop may or may not be
     * called.
     */
    public final void notifyListeners(String value) {
        Collection<Function2<String, String, Unit>> values = this.listeners.values();
        Iterator<Function2<String, String, Unit>> it = values.iterator();
        while (it.hasNext()) {
            it.next().invoke(this.name, value);
        }
    }

    public final List<V> getValues() {
        ArrayList<V> arrayList = new ArrayList<>();
        for (Map.Entry<K, WeakReference<V>> entry : this.map.entrySet()) {
            K key = entry.getKey();
            V value = entry.getValue().get();
            // A cleared referent leaves its entry in the map, so with three entries and one
            // cleared, getValues returns two values while getSize still reports three.
            if (value == null) {
                // The message for a recycled entry is built but not logged.
                StringBuilder builder = StringBuilderUtils.newBuilder();
                builder.append("WeakReference ");
                builder.append(key);
                builder.append(" was recycled");
                StringBuilderUtils.toText(builder);
                continue;
            }
            arrayList.add(value);
        }
        return arrayList;
    }

    public final int getSize() {
        return this.map.size();
    }
}
