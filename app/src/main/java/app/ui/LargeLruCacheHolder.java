/*
 * Shared access-ordered map from long keys to ints, initial capacity 70.
 */
package app.ui;

import java.util.LinkedHashMap;

public final class LargeLruCacheHolder {
    public static final LinkedHashMap<Long, Integer> cache = new LinkedHashMap<>(70, 0.75f, true);
}
