/*
 * Compares show strategies by their rank in ComponentOrdering.PRIORITY_MAP, read on each call; a
 * smaller rank sorts first.
 */
package app.ui;

import java.util.Comparator;
import java.util.Map;

public final class PriorityComparator<T> implements Comparator {
    public static final PriorityComparator instance;

    static {
        PriorityComparator comparator = new PriorityComparator();
        instance = comparator;
    }

    public final int compare(Object first, Object second) {
        Map<Integer, Integer> priorities = ComponentOrdering.PRIORITY_MAP;
        Integer firstPriority = priorities.get(first);
        int firstValue;
        if (firstPriority != null) {
            firstValue = firstPriority.intValue();
        } else {
            // Unmapped strategies rank 0, so they sort ahead of mapped ones. For example,
            // compare(5, 1) gives 0 - 1 = -1, and compare(0, 1) gives 3 - 1 = 2.
            firstValue = 0;
        }

        Integer secondPriority = priorities.get(second);
        int secondValue = 0;
        if (secondPriority != null) {
            secondValue = secondPriority.intValue();
        }

        return firstValue - secondValue;
    }
}
