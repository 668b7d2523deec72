/*
 * Orders keys by the integer counts a map holds for them, with absent keys counting as 0.
 */
package app.ui;

import java.util.Comparator;
import java.util.Map;

public final class MapValueComparator<T> implements Comparator {
    public final Map map;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // The second key's count is read first and passed first to compareValues, which reverses
        // the order used for the pair.
        Integer num = (Integer) this.map.get(obj2);
        Integer count = num != null ? num.intValue() : 0;
        Integer num2 = (Integer) this.map.get(obj);
        return ComparisonUtils.compareValues(count, num2 != null ? num2.intValue() : 0);
    }

    public MapValueComparator(Map map2) {
        this.map = map2;
    }
}
