/*
 * Orders ThrottledCallback objects by priority, passing the second callback's priority to
 * CompareUtils.compareInt before the first's.
 */
package app.ui;

import java.util.Comparator;

public final class PriorityDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return CompareUtils.compareInt(((ThrottledCallback) second).priority, ((ThrottledCallback) first).priority);
    }
}
