/*
 * Orders PriorityProtocol items by the position of their priority key within an ordered key set;
 * keys outside the set rank last.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol;

import java.util.Comparator;
import java.util.Set;

public final class PriorityComparator3<T> implements Comparator {
    public final PriorityRanker ranker;
    public final Set protocolKeys;

    @Override
    public final int compare(Object o1, Object o2) {
        PriorityProtocol a = (PriorityProtocol) o1;
        PriorityRanker ranker = this.ranker;
        Set protocolKeys = this.protocolKeys;
        // The ranker is used only by getClass, which throws NullPointerException if it is null; it
        // has no other effect on the ordering.
        ranker.getClass();
        int pri1;
        if (protocolKeys.contains(a.getPriorityKey())) {
            // The index comes from ListUtils17.indexOf over a set, so the result depends on the
            // set's iteration order.
            pri1 = ListUtils17.indexOf(protocolKeys, a.getPriorityKey());
        } else {
            // Unknown keys get Integer.MAX_VALUE, so two unknown keys compare as equal and a
            // stable sort keeps their relative order.
            pri1 = Integer.MAX_VALUE;
        }

        PriorityProtocol b = (PriorityProtocol) o2;
        PriorityRanker ranker2 = this.ranker;
        Set protocolKeys2 = this.protocolKeys;
        ranker2.getClass();
        int pri2;
        if (protocolKeys2.contains(b.getPriorityKey())) {
            pri2 = ListUtils17.indexOf(protocolKeys2, b.getPriorityKey());
        } else {
            pri2 = Integer.MAX_VALUE;
        }

        return CompareUtils.compareValues(pri1, pri2);
    }

    public PriorityComparator3(PriorityRanker ranker, Set protocolKeys) {
        this.ranker = ranker;
        this.protocolKeys = protocolKeys;
    }
}
