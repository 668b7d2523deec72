/*
 * Orders Map.Entry objects by the int value of their numeric values, smallest first. An entry
 * whose value is not a Number throws ClassCastException.
 */
package app.ui;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator<T> implements Comparator {
    public static final EntryValueComparator instance;

    static {
        EntryValueComparator comparator = new EntryValueComparator();
        instance = comparator;
    }

    public final int compare(Object first, Object second) {
        return ((Number) ((Map.Entry) first).getValue()).intValue() - ((Number) ((Map.Entry) second).getValue()).intValue();
    }
}
