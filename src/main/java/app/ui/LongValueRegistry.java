/*
 * One shared mutable map from item keys to longs, iterated in insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LongValueRegistry {
    public static final Map<ItemKey, Long> entries = new LinkedHashMap<>();
}
