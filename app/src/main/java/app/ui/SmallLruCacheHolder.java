/*
 * Shared access-ordered map from long keys to ints, initial capacity 20.
 */
package app.ui;

import java.util.LinkedHashMap;

public final class SmallLruCacheHolder {
    public static final LinkedHashMap<Long, Integer> cache = new LinkedHashMap<>(20, 0.75f, true);
}
