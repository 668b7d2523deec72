/*
 * A layout strategy with fixed sizes. The content width is 75 dp, plus 40 dp for a title icon and
 * 30 dp for a sub icon. The badge width is always 41, and the item count is 7 less one for each
 * icon present.
 */
package app.ui;

import android.content.Context;

public final class FixedLayoutStrategy extends LayoutStrategy {
    @Override
    public final int getItemCount(FeedInteractionAreaInfo feedInteractionAreaInfo) {
        int count = 7;
        if (feedInteractionAreaInfo != null && feedInteractionAreaInfo.hasTitleIcon) {
            count = 6;
        }
        // Example: with both icons the count goes from 7 to 6 to 5. With null info it stays 7.
        return (feedInteractionAreaInfo == null || !feedInteractionAreaInfo.hasSubIcon) ? count : count - 1;
    }

    @Override
    public final int getContentWidth(Context context, FeedInteractionAreaInfo feedInteractionAreaInfo) {
        int dp = BaseUtil.toPx(DpConverter2.dp(75));
        if (feedInteractionAreaInfo != null) {
            if (feedInteractionAreaInfo.hasTitleIcon) {
                dp += BaseUtil.toPx(DpConverter2.dp(40));
            }
            if (feedInteractionAreaInfo.hasSubIcon) {
                dp += BaseUtil.toPx(DpConverter2.dp(30));
            }
        }
        return dp;
    }

    @Override
    public final int measureWidth(FeedInfoData feedInfoData, TextViewData textViewData, TextViewData textViewData2, int extra) {
        // The padding comes from the app config's feed banner, not from the item data.
        return textViewData.computeHeight() + textViewData2.computeHeight() + extra + AppConfigHolder5.INSTANCE.getConfig().getFeed().getBanner().getPadding();
    }

    @Override
    public final int getBadgeWidth(FeedInfoData feedInfoData) {
        return 41;
    }

    /**
     * Example: total 1000 and media 300 give 300 × 1.3333334 = 400, truncated to int, so the
     * result is 1000 - 400 - inset 10 = 590.
     */
    @Override
    public final int calcAvailableWidth(FeedInfoData feedInfoData, int mediaSize, int containerSize, int totalSize, int inset, float ratio) {
        // Always scales by 4:3, the given ratio is not used here.
        return (totalSize - ((int) (mediaSize * 1.3333334f))) - inset;
    }
}
