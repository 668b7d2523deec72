/*
 * Orders ClipData2 items by zOrder, highest first, through one shared instance.
 */
package app.ui;

import java.util.Comparator;

public final class DepthComparator<T> implements Comparator<T> {
    public static final DepthComparator INSTANCE = new DepthComparator();

    @Override
    public final int compare(T a, T b) {
        ClipData2 lhs = (ClipData2) a;
        ClipData2 rhs = (ClipData2) b;

        // For example, zOrders 5 and 2 give -3, so the item with 5 sorts first.
        return (int) (rhs.zOrder - lhs.zOrder);
    }

}
