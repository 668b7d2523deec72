/*
 * Comparator over kotlin Pair objects, keyed on their second value.
 */
package app.ui;

import java.util.Comparator;

import kotlin.Pair;

// Orders pairs by their second value, descending.
public final class PairSecondComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        // Reading o2 into pair1 and o1 into pair2 reverses compareValues' order. Second values
        // must be Integers.
        Pair pair1 = (Pair) o2;
        Pair pair2 = (Pair) o1;
        return CompareUtils.compareValues((Integer) pair1.getSecond(), (Integer) pair2.getSecond());
    }
}
