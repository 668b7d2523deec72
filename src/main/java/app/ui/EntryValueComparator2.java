/*
 * Orders map entries by passing their Long values to compareValues, with the first entry's value
 * given first.
 */
package app.ui;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator2<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonUtils.compareValues((Long) ((Map.Entry) obj).getValue(), (Long) ((Map.Entry) obj2).getValue());
    }
}
