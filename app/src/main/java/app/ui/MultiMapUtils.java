/*
 * Appends values to per-key lists inside a ConcurrentHashMap so several threads can grow the same
 * multimap. Both methods reject a null key with IllegalArgumentException before they touch the
 * map.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MultiMapUtils {
    public static final <T, R> void addAllToMultiMap(ConcurrentHashMap<T, List<R>> concurrentHashMap, T t, List<? extends R> list) {
        if (t == null) {
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        // compute runs the append-or-create step atomically for this key, so two callers adding to
        // a missing key cannot each install a separate list.
        concurrentHashMap.compute(t, (key, list2) -> {
            if (list2 != null) {
                list2.addAll(list);
                return list2;
            }
            ArrayList<R> newList = new ArrayList<>();
            newList.addAll(list);
            return newList;
        });
    }

    public static final <T, R> void addToMultiMap(ConcurrentHashMap<T, CopyOnWriteArrayList<R>> concurrentHashMap, T t, R r) {
        if (t == null) {
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        CopyOnWriteArrayList<R> copyOnWriteArrayList = concurrentHashMap.get(t);
        if (copyOnWriteArrayList != null) {
            copyOnWriteArrayList.add(r);
        } else {
            CopyOnWriteArrayList<R> newList = new CopyOnWriteArrayList<>();
            newList.add(r);
            // Another thread may have stored a list after the get above; putIfAbsent then returns
            // that list and r is appended to it, so the value is not lost.
            CopyOnWriteArrayList<R> existing = concurrentHashMap.putIfAbsent(t, newList);
            if (existing != null) {
                existing.add(r);
            }
        }
    }
}
