/*
 * Converts a BubbleTip2 into a BubbleRecord holding its show time, its bubble id and a 0/1 clicked
 * flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.bubble.record.BubbleRecord;

public final class BubbleRecordFactory {
    public static BubbleRecord create(BubbleTip2 tip) {
        long showTime = tip.showTime;
        long bubbleId = tip.bubbleId;
        BubbleTooltipPosition clickType = tip.clickType;
        // a click other than closing counts as clicked
        int clicked = clickType != null && clickType != BubbleTooltipPosition.CLICK_CLOSE ? 1 : 0;
        return new BubbleRecord(showTime, bubbleId, clicked);
    }
}
