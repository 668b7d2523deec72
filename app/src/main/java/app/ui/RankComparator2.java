/*
 * Orders RankedKey objects by ascending rank alone; their names play no part in the comparison.
 */
package app.ui;

import java.util.Comparator;

public final class RankComparator2<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return CompareUtils.compareValues(((RankedKey) o1).rank, ((RankedKey) o2).rank);
    }
}
