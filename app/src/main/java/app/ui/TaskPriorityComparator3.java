/*
 * Orders SortableTask objects by descending sequence. Despite the class name, the priority field
 * is not read.
 */
package app.ui;

import java.util.Comparator;

public final class TaskPriorityComparator3<T> implements Comparator {
    public static final TaskPriorityComparator3 INSTANCE = new TaskPriorityComparator3();

    @Override
    public final int compare(Object o1, Object o2) {
        SortableTask taskA = (SortableTask) o1;
        SortableTask taskB = (SortableTask) o2;
        // Example: sequences 1 and 4 give 3, so the higher sequence comes first.
        return taskB.sequence - taskA.sequence;
    }
}
