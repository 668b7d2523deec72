/*
 * Orders NoticeFollowingTabInfo items by rank, highest first, by swapping the arguments to
 * compareValues.
 */
package app.ui;

import java.util.Comparator;

public final class ReverseRankComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return CompareUtils.compareValues(((NoticeFollowingTabInfo) obj2).rank, ((NoticeFollowingTabInfo) obj).rank);
    }
}
