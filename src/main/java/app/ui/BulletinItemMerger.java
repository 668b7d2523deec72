/*
 * Filters bulletin items to a window of creator times, and merges two bulletin lists by creator
 * time, reading each list from its end. Both methods return a new ArrayList and leave their inputs
 * unchanged.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;

import java.util.ArrayList;
import java.util.List;

public final class BulletinItemMerger {

    public static final List<BulletinBaseItem> datasFilterByTimestamp(List<? extends BulletinBaseItem> list, Long beginTime, Long endTime) {
        String sb = StringBuilderCache.release(StringBuilderCache.obtain().append("getItemsByTime() - items.size = ").append(list.size()).append(", beginTime = ").append(beginTime).append(", endTime = ").append(endTime));
        BulletinUtils.logBoard(sb);
        // beginTime is the upper bound, endTime the lower bound
        long maxTime = beginTime != null ? beginTime.longValue() : Long.MAX_VALUE;
        // A null bound leaves that side open. No beginTime means Long.MAX_VALUE, and no endTime
        // means -1, so any creator time from -1 up passes.
        long minTime = endTime != null ? endTime.longValue() : -1L;
        ArrayList dl = new ArrayList();
        for (Object obj : list) {
            BulletinBaseItem bulletinBaseItem = (BulletinBaseItem) obj;
            long creatorTime = bulletinBaseItem.getCreatorTime();
            // Both bounds are inclusive and input order is kept. For example, beginTime 100 and
            // endTime 50 keep items created at 50, 75 and 100, but drop 49 and 101.
            if (minTime <= creatorTime) {
                if (creatorTime <= maxTime) {
                    dl.add(bulletinBaseItem);
                }
            }
        }
        return dl;
    }

    /**
     * The first list is cast to ArrayList, so it must be one.
     */
    public static final List<BulletinBaseItem> mergeBulletinLists(List<? extends BulletinBaseItem> list, List<? extends BulletinBaseItem> list2) {
        int size = ((ArrayList) list).size() - 1;
        int local = list2.size() - 1;
        ArrayList ol = new ArrayList();
        // Walks both lists from their ends, the larger creation time goes first
        outer:
        while (size >= 0) {
            for (; local >= 0; local--) {
                // On equal creator times the first list's item goes first. Example: times [1, 5]
                // and [3, 4] compare 5 with 4, then 1 with 4, then 1 with 3, giving [5, 4, 3, 1].
                if (((BulletinBaseItem) ListProtector.get(list, size)).getCreatorTime()
                        >= ((BulletinBaseItem) ListProtector.get(list2, local)).getCreatorTime()) {
                    ol.add(ListProtector.get(list, size));
                    size--;
                    continue outer;
                }
                ol.add(ListProtector.get(list2, local));
            }
            // Reached once the second list is used up, with the first list still non-empty; the
            // rest of the first list is copied from its end.
            do {
                ol.add(ListProtector.get(list, size));
                size = size - 1;
            } while (size >= 0);
            break;
        }
        // Copies what is left of the second list. This is all of it when the first list is empty,
        // because the outer loop never runs.
        for (; local >= 0; local--) {
            ol.add(ListProtector.get(list2, local));
        }
        return ol;
    }
}
