/*
 * Null-tolerant collection helpers. One copies at most twenty non-null elements from an iterable
 * into a new list. The other two return a list element or a map value, or null when the container
 * is null, the index is out of range, or the key is null or absent.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CollectionUtils4 {
    /**
     * Nulls don't count toward the limit, so [a, null, b] gives [a, b]. A null iterable throws
     * NullPointerException from the loop.
     */
    public static final List takeNonNull(Iterable iterable) {
        int count = 20;
        List list = new ArrayList(count);
        int taken = 0;
        for (Object item : iterable) {
            if (item != null) {
                list.add(item);
                taken++;
                if (taken == count) {
                    break;
                }
            }
        }
        return list;
    }

    public static final Object getOrNull(int index, List list) {
        Object result = null;
        // Negative or too-large indexes yield null instead of throwing: index 3 on a three-element
        // list returns null.
        if (list != null && index < list.size() && index >= 0) {
            result = ListProtector.get(list, index);
        }
        return result;
    }

    public static final Object getValueOrNull(Object key, Map map) {
        Object result = null;
        if (map != null && key != null && map.containsKey(key)) {
            result = map.get(key);
        }
        return result;
    }
}
