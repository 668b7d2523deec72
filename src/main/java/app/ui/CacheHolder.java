/*
 * Holds two lazily created values and a shared string-keyed cache of string-keyed maps.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CacheHolder {
    public static final LazyValue primaryCache;
    public static final LazyValue secondaryCache;
    /**
     * LinkedHashMap keeps outer keys in insertion order.
     */
    public static final Map<String, Map<String, Object>> cache = new LinkedHashMap();

    static {
        primaryCache = LazyFactory2.createValue(ArrayAccessor2.get(24));
        secondaryCache = LazyFactory2.createValue(ArrayAccessor2.get(23));
    }
}
