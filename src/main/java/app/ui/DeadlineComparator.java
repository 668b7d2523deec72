package app.ui;

import java.util.Comparator;

// Latest deadline first; items without a deadline come before all others.
public final class DeadlineComparator<T>
implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        ItemModel item = (ItemModel)t2;
        Long l = item.deadline;
        long l2 = l != null ? l : Long.MAX_VALUE;
        item = (ItemModel)t;
        // t2 is compared before t, which gives descending order. A null deadline becomes
        // Long.MAX_VALUE.
        l2 = CompareUtils.compareLongs(l2, (l = item.deadline) != null ? l : Long.MAX_VALUE);
        return (int)l2;
    }
}
