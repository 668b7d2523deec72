/*
 * Compares Triples by their second components with the arguments swapped, which reverses the order
 * compareValues gives.
 */
package app.ui;
import kotlin.Triple;

import java.util.Comparator;

public final class PairSecondComparator2<T> implements Comparator {
    public final int compare(Object left, Object right) {
        return CompareUtils.compareValues((Comparable) ((Triple) right).getSecond(), (Comparable) ((Triple) left).getSecond());
    }
}
