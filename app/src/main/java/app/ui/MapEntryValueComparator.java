/*
 * Compares two map entries by handing their values to CompareUtils.compareValues.
 */
package app.ui;

import java.util.Comparator;
import java.util.Map;

// Orders map entries by their value, ascending.
public final class MapEntryValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        Map.Entry entry1 = (Map.Entry) o1;
        Map.Entry entry2 = (Map.Entry) o2;
        // Both values are cast to Integer, so an entry holding any other type throws
        // ClassCastException.
        return CompareUtils.compareValues((Integer) entry1.getValue(), (Integer) entry2.getValue());
    }
}
