/*
 * Finds the index ranges that lie between consecutive message segments. It compares each segment
 * with the next one and reports the space between them as a summary.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class MessageGapDetector {
    public final ImLogger3 logger;
    public final boolean strict;

    public MessageGapDetector(ImLogger3 logger, boolean strict) {
        this.logger = logger;
        this.strict = strict;
    }

    /**
     * Pairs are taken in list order without sorting, so N segments give at most N-1 gaps. A pair
     * that touches or overlaps is logged as an error and adds nothing.
     */
    public final List<ConversationSummary> detectGaps(List<MsgSegment> segments) {
        ArrayList<ConversationSummary> result = new ArrayList<>();
        if (segments.isEmpty()) {
            // Only strict mode treats an empty list as an error; otherwise it returns an empty
            // list, and so does a single segment.
            if (strict) {
                throw new IllegalStateException("MessageGapDetector: zero segments for gap detection");
            }
            return result;
        }
        if (segments.size() == 1) {
            return result;
        }
        int size = segments.size() - 1;
        for (int i = 0; i < size; i++) {
            MsgSegment leftSegment = ListProtector.get(segments, i);
            MsgSegment rightSegment = ListProtector.get(segments, i + 1);
            // Example: left 1..5 and right 9..12 give a gap bounded by 5 and 9, while left 1..9
            // and right 9..12 give none.
            if (leftSegment.maxIndex >= rightSegment.minIndex) {
                logger.error("MessageGapDetector", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("detectGaps gap not found, leftSegment ").append(leftSegment).append(", rightSegment ").append(rightSegment)), null);
            } else {
                result.add(new ConversationSummary(leftSegment.maxIndex, leftSegment.maxRegionId, rightSegment.minIndex, rightSegment.regionId));
            }
        }
        return result;
    }
}
