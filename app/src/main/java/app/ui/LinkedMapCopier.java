package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 有序 Map 复制器
 *
 * 以 LinkedHashMap 复制 Map，保持插入顺序；传入 null 时返回 null。
 */
public final class LinkedMapCopier {

    public static final <K, V> Map<K, V> copyMap(Map<K, V> map) {
        if (map != null) {
            // Shallow copy: entries are shared, but later puts or removals on either map do not
            // affect the other.
            LinkedHashMap<K, V> copy = new LinkedHashMap<>();
            copy.putAll(map);
            return copy;
        }
        return null;
    }
}
