/*
 * Sorts ComponentNode2 items by the position of their component name in the given order list.
 */
package app.ui;

import java.util.Comparator;
import java.util.List;

public final class ItemOrderComparator<T> implements Comparator {
    public final List<String> order;

    @Override
    public final int compare(Object o1, Object o2) {
        ComponentNode2 a = (ComponentNode2) o1;
        ComponentNode2 b = (ComponentNode2) o2;
        // A name missing from the list gets index -1 and sorts before every listed name; for
        // example, indexes -1 and 2 give -3.
        return order.indexOf(a.componentName) - order.indexOf(b.componentName);
    }

    public ItemOrderComparator(List<String> order) {
        this.order = order;
    }
}
