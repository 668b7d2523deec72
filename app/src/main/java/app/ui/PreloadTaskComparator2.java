/*
 * Orders SortableTask objects by descending sequence through one shared stateless INSTANCE,
 * exactly as FetchTaskComparator does.
 */
package app.ui;

import java.util.Comparator;

public final class PreloadTaskComparator2<T> implements Comparator {
    public static final PreloadTaskComparator2 INSTANCE = new PreloadTaskComparator2();

    @Override
    public final int compare(Object o1, Object o2) {
        SortableTask taskLeft = (SortableTask) o1;
        SortableTask taskRight = (SortableTask) o2;
        // Example: left 7 and right 2 give -5, so the left task sorts first.
        return taskRight.sequence - taskLeft.sequence;
    }
}
