/*
 * The base for the feed layout strategies. It declares the five size calculations each subclass
 * supplies: measured width, badge width, content width, available width and item count.
 * BANNER_TEXT_WIDTH is the first value of FeedBottomBannerView.BANNER_SIZE, read once when the
 * class loads.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.base.ui.bottom.banner.FeedBottomBannerView;

import kotlin.Pair;

public abstract class LayoutStrategy {
    public static final int BANNER_TEXT_WIDTH;

    public abstract int measureWidth(FeedInfoData feedInfoData, TextViewData textViewData, TextViewData textViewData2, int extra);
    public abstract int getBadgeWidth(FeedInfoData feedInfoData);
    public abstract int getContentWidth(Context context, FeedInteractionAreaInfo feedInteractionAreaInfo);
    public abstract int calcAvailableWidth(FeedInfoData feedInfoData, int mediaSize, int containerSize, int totalSize, int inset, float ratio);
    public abstract int getItemCount(FeedInteractionAreaInfo feedInteractionAreaInfo);

    static {
        Pair<Integer, Integer> pair = FeedBottomBannerView.BANNER_SIZE;
        BANNER_TEXT_WIDTH = ((Number) FeedBottomBannerView.BANNER_SIZE.getFirst()).intValue();
    }
}
