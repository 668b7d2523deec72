/*
 * Same ordering as PriorityDescComparator: the second callback's priority is compared against the
 * first's.
 */
package app.ui;

import java.util.Comparator;

public final class PriorityDescComparatorAlt<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return CompareUtils.compareInt(((ThrottledCallback) second).priority, ((ThrottledCallback) first).priority);
    }
}
