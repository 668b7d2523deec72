/*
 * Orders bio items by the rank that a pinned-order map gives their id, with items absent from the
 * map placed after every ranked item.
 */
package app.ui;

import java.util.Comparator;
import java.util.Map;

public final class ConversationRankComparator<T> implements Comparator {
    public final Map pinnedTopOrder;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        BioItem bioItem = (BioItem) obj;
        Integer num = (Integer) this.pinnedTopOrder.get(bioItem.getId());
        // Missing ids rank as Integer.MAX_VALUE, so with ranks {a: 0, b: 2} the order is a, then
        // b, then the unranked items.
        Integer rank = num != null ? num.intValue() : Integer.MAX_VALUE;
        BioItem bioItem2 = (BioItem) obj2;
        Integer num2 = (Integer) this.pinnedTopOrder.get(bioItem2.getId());
        return ComparisonUtils.compareValues(rank, num2 != null ? num2.intValue() : Integer.MAX_VALUE);
    }

    public ConversationRankComparator(Map map) {
        this.pinnedTopOrder = map;
    }
}
