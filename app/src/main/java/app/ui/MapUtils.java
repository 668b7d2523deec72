/*
 * Map helpers: two put methods that skip null values, leaving any existing entry for that key
 * untouched, and wrappers over Kotlin's MapsKt for empty and pair-built maps.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapUtils {

  /**
   * Pairs are applied in order, so a later pair with a non-null value overwrites an earlier one
   * with the same key.
   */
  public static final <V> void putAllNonNull(Map<String, V> map, Pair<String, ? extends V>... pairs) {
    for (Pair<String, ? extends V> pair : pairs) {
      V second = pair.getSecond();
      if (second != null) {
        map.put(pair.getFirst(), second);
      }
    }
  }

  public static final void putNonNull(Map map, Object key, Object value) {
    if (value != null) {
      map.put(key, value);
    }
  }

  public static <K, V> Map<K, V> emptyMap() {
    return MapsKt.emptyMap();
  }

  public static <K, V> Map<K, V> mapOfPairs(Pair<? extends K, ? extends V>... pairs) {
    return MapsKt.mapOf(pairs);
  }

  public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
    return mapOfPairs(pairs);
  }
}
