/*
 * Orders SortableTask objects by descending sequence through one shared stateless INSTANCE.
 * Priority is not consulted.
 */
package app.ui;

import java.util.Comparator;

public final class FetchTaskComparator<T> implements Comparator {
    public static final FetchTaskComparator INSTANCE = new FetchTaskComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        SortableTask taskA = (SortableTask) o1;
        SortableTask taskB = (SortableTask) o2;
        // Example: sequences 3 and 5 give 5 - 3 = 2, so the task with sequence 5 sorts first.
        return taskB.sequence - taskA.sequence;
    }
}
