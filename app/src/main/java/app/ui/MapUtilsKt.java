/*
 * Builds, copies and combines maps from Kotlin Pair arrays, iterables, sequences and other maps,
 * mostly into insertion-ordered LinkedHashMaps. The array builders share putPairs, and the
 * iterable and sequence builders share putAllPairs and putSequence. Several results pass through
 * toSingletonMap, so an empty result becomes the shared immutable empty map and a one-entry result
 * an immutable singleton map. When a key repeats, the later pair's value replaces the earlier one.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.sequences.Sequence;

public class MapUtilsKt {
    public static final <K, V> Map<K, V> emptyMap() {
        return MapsKt.emptyMap();
    }

    public static final <K, V> HashMap<K, V> hashMapOf(Pair<? extends K, ? extends V>... pairs) {
        // Presizing with mapCapacity lets every pair fit without a rehash; for 3 pairs it asks for
        // capacity 5 (3 / 0.75 + 1).
        HashMap<K, V> map = new HashMap<>(MapsKt.mapCapacity(pairs.length));
        putPairs(map, pairs);
        return map;
    }

    public static final <K, V> LinkedHashMap<K, V> linkedMapOf(Pair<? extends K, ? extends V>... pairs) {
        LinkedHashMap<K, V> linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(pairs.length));
        putPairs(linkedHashMap, pairs);
        return linkedHashMap;
    }

    /**
     * Zero pairs return the shared immutable empty map, so callers must not write into the result
     * in that case.
     */
    public static final <K, V extends Object> Map<K, V> mapOfPairs(Pair<? extends K, ? extends V>... pairs) {
        if (pairs.length > 0) {
            LinkedHashMap<K, V> linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(pairs.length));
            putPairs(linkedHashMap, pairs);
            return linkedHashMap;
        }
        return MapsKt.emptyMap();
    }

    /**
     * Unlike mapOfPairs, this always allocates a new LinkedHashMap, even for zero pairs, so the
     * result is writable.
     */
    public static final <K, V extends Object> Map<K, V> mutableMapOf(Pair<? extends K, ? extends V>... pairs) {
        LinkedHashMap<K, V> linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(pairs.length));
        putPairs(linkedHashMap, pairs);
        return linkedHashMap;
    }

    /**
     * Size 0 gives the empty map, size 1 an immutable singletonMap of its one entry, and larger
     * maps come back as the same object. The one-entry path reads through a LinkedHashMap cast.
     */
    public static final <K, V> Map<K, V> toSingletonMap(Map<K, ? extends V> map) {
        int size = map.size();
        if (size != 0) {
            if (size == 1) {
                Map.Entry<K, ? extends V> entry = ((LinkedHashMap<K, ? extends V>) map).entrySet().iterator().next();
                map = Collections.<K, V>singletonMap(entry.getKey(), entry.getValue());
            }
            return (Map<K, V>) map;
        }
        return MapsKt.emptyMap();
    }

    /**
     * Non-collections have no known size, so they are drained and then shrunk; collections are
     * sized first. Example: a list of two pairs sharing one key yields a one-entry LinkedHashMap,
     * not a singleton, because the size check ran before merging.
     */
    public static final <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> iterable) {
        if (!(iterable instanceof Collection)) {
            LinkedHashMap<K, V> linkedHashMap = new LinkedHashMap<>();
            putAllPairs(iterable, linkedHashMap);
            return toSingletonMap(linkedHashMap);
        }
        Collection collection = (Collection) iterable;
        int size = collection.size();
        if (size == 0) {
            return MapsKt.emptyMap();
        }
        if (size != 1) {
            LinkedHashMap<K, V> linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(collection.size()));
            putAllPairs(iterable, linkedHashMap);
            return linkedHashMap;
        }
        return MapsKt.mapOf((Pair) (iterable instanceof List ? ListProtector.get((List) iterable, 0) : collection.iterator().next()));
    }

    /**
     * Only two or more entries yield a new writable LinkedHashMap copy; zero or one entry yields
     * an immutable map.
     */
    public static final <K, V> Map<K, V> toMutableMap(Map<? extends K, ? extends V> map) {
        int size = map.size();
        if (size == 0) {
            return MapsKt.emptyMap();
        }
        if (size != 1) {
            return new LinkedHashMap<>(map);
        }
        Map.Entry<? extends K, ? extends V> entry = map.entrySet().iterator().next();
        return Collections.<K, V>singletonMap(entry.getKey(), entry.getValue());
    }

    public static final <K, V> Map<K, V> sequenceToMap(Sequence<? extends Pair<? extends K, ? extends V>> sequence) {
        LinkedHashMap<K, V> linkedHashMap = new LinkedHashMap<>();
        putSequence(linkedHashMap, sequence);
        return toSingletonMap(linkedHashMap);
    }

    public static final <K, V> Map<K, V> copyToMutableMap(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }

    /**
     * For a plain map a null value is returned when the key is present with null; containsKey
     * separates that from an absent key, which alone throws NoSuchElementException naming the key.
     */
    public static final Object getOrThrow(Object key, Map map) {
        Object value;
        if (map instanceof ImplicitDefaultMap) {
            value = ((ImplicitDefaultMap) map).getOrImplicit(key);
        } else {
            value = map.get(key);
            if (value == null && !map.containsKey(key)) {
                throw new NoSuchElementException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Key ").append(key).append(" is missing in the map.")));
            }
        }
        return value;
    }

    /**
     * Copies before removing, so the input is untouched; two entries minus one become a
     * singletonMap.
     */
    public static final Map minusKey(Object key, Map map) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        linkedHashMap.remove(key);
        return toSingletonMap(linkedHashMap);
    }

    /**
     * map2 is put last, so on a shared key its value wins while the key keeps its first position.
     */
    public static final <K, V> Map<K, V> plus(Map<? extends K, ? extends V> map, Map<? extends K, ? extends V> map2) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        linkedHashMap.putAll(map2);
        return linkedHashMap;
    }

    /**
     * An empty base skips the copy; otherwise the pair replaces any value already under its key.
     */
    public static final <K, V> Map<K, V> plusPair(Map<? extends K, ? extends V> map, Pair<? extends K, ? extends V> pair) {
        if (map.isEmpty()) {
            return MapsKt.mapOf(pair);
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        linkedHashMap.put(pair.getFirst(), pair.getSecond());
        return linkedHashMap;
    }

    /**
     * Each element is cast to Pair, so any other element type fails at runtime.
     */
    public static final void putAllPairs(Iterable iterable, Map map) {
        for (Pair pair : (Iterable<Pair>) iterable) {
            map.put(pair.getFirst(), pair.getSecond());
        }
    }

    public static final <K, V> void putPairs(Map<? super K, ? super V> map, Pair<? extends K, ? extends V>[] pairs) {
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
    }

    public static final void putSequence(Map map, Sequence sequence) {
        for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
            Pair pair = (Pair) iterator.next();
            map.put(pair.getFirst(), pair.getSecond());
        }
    }
}
