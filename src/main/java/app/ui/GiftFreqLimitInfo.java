/*
 * Mutable record of a gift's frequency limit: its remaining send count, whether the limit applies
 * per anchor, and a count for each anchor id. Its text form lists the anchor counts only for
 * per-anchor limits.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GiftFreqLimitInfo {
    public long giftId;
    public int remainTimes;
    public boolean forSingleAnchor;
    /**
     * LinkedHashMap keeps insertion order, so toString lists anchors in the order they were put
     * in.
     */
    public final Map<Long, Integer> anchorTimes = new LinkedHashMap<Long, Integer>();

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder()
                .append("FreqLimitInfo(giftId=")
                .append(this.giftId)
                .append(", ")
                .append("remainTimes=")
                .append(this.remainTimes)
                .append(", ")
                .append("forSingleAnchor=")
                .append(this.forSingleAnchor)
                .append(", ")
                .append("anchorIdList=");
        List list;
        // Anchor pairs are printed only when forSingleAnchor is set; otherwise an empty list is
        // printed even if the map has entries.
        if (forSingleAnchor && this.anchorTimes != null) {
            list = CollectionsUtil.toPairList(this.anchorTimes);
            // Falls back to an empty list if the pair conversion yields null.
            if (list == null)
                list = EmptyList2.INSTANCE;
        } else {
            list = EmptyList2.INSTANCE;
        }

        return sb.append(list)
                .append(')')
                .toString();
    }
}
