/*
 * Two small collection helpers: one merges elements into a set stored under a key in a map, the
 * other removes matching elements in place.
 */
package app.ui;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class CollectionUtilsKt {
    /**
     * The map must really be a HashMap or the cast throws; a missing or null entry first gets a
     * fresh LinkedHashSet, and elements already present are not added twice.
     */
    public static final void addAllToKey(String key, Map map, Set newElements) {
        HashMap hashMap = (HashMap) map;
        if (hashMap.get(key) == null) {
            hashMap.put(key, new LinkedHashSet());
        }

        Set existingSet = (Set) hashMap.get(key);

        if (existingSet != null) {
            existingSet.addAll(newElements);
        }
    }

    /**
     * Removal goes through the iterator, so the loop sees no ConcurrentModificationException, but
     * that iterator must support remove; e.g. [1, 2, 3] with x > 1 leaves [1].
     */
    public static final <T> void removeWhere(Collection<T> collection, Function1<? super T, Boolean> predicate) {
        Iterator<T> iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (predicate.invoke(iterator.next()).booleanValue()) {
                iterator.remove();
            }
        }
    }
}
