/*
 * Orders objects by their own compareTo, casting the first argument to Comparable.
 */
package app.ui;

import java.util.Comparator;

public final class NaturalOrderComparator2 implements Comparator<Object> {
    @Override
    public final int compare(Object first, Object second) {
        return ((Comparable) first).compareTo(second);
    }
}
