/*
 * Sorts strings by their count in a map and breaks ties by each string's position in a reference
 * list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;

public final class CountThenOrderComparator<T> implements Comparator {
    public final Map<String, Integer> countMap;
    public final ArrayList<String> orderList;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        Integer num = this.countMap.get(str);
        // Strings absent from the map count as 0.
        int intValue = num != null ? num.intValue() : 0;
        Integer num2 = this.countMap.get(str2);
        // The second count minus the first: counts 5 for str and 2 for str2 give -3, so str sorts
        // earlier.
        int i2 = (num2 != null ? num2.intValue() : 0) - intValue;
        // Higher counts first; ties keep the order of the list.
        return i2 == 0 ? ListIndexUtils.indexOf(str, this.orderList) - ListIndexUtils.indexOf(str2, this.orderList) : i2;
    }

    public CountThenOrderComparator(ArrayList arrayList, Map map) {
        this.countMap = map;
        this.orderList = arrayList;
    }
}
