/*
 * Orders service bio items by the rank that a map gives their sku id, with items whose sku id is
 * absent placed after every ranked item.
 */
package app.ui;

import java.util.Comparator;
import java.util.Map;

public final class RankedItemComparator<T> implements Comparator {
    public final Map rankMap;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        ServiceBioItem serviceBioItem = (ServiceBioItem) obj;
        Integer num = (Integer) this.rankMap.get(serviceBioItem.getSkuId());
        // Missing sku ids rank as Integer.MAX_VALUE, so ranks {x: 1, y: 0} order y, then x, then
        // the unranked items.
        Integer rank = num != null ? num.intValue() : Integer.MAX_VALUE;
        ServiceBioItem serviceBioItem2 = (ServiceBioItem) obj2;
        Integer num2 = (Integer) this.rankMap.get(serviceBioItem2.getSkuId());
        return ComparisonUtils.compareValues(rank, num2 != null ? num2.intValue() : Integer.MAX_VALUE);
    }

    public RankedItemComparator(Map map) {
        this.rankMap = map;
    }
}
