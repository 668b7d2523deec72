/*
 * Orders elements by their position in the given list. An element missing from the list gets index
 * -1 and sorts before every listed element.
 */
package app.ui;

import java.util.Comparator;
import java.util.List;

public final class ListIndexComparator<T> implements Comparator {
    public final List<String> order;

    public ListIndexComparator(List<String> list) {
        this.order = list;
    }

    public final int compare(Object first, Object second) {
        return this.order.indexOf(first) - this.order.indexOf(second);
    }
}
