/*
 * A layout strategy whose sizes follow the content. An icon padding of 42 dp, plus 16 dp when the
 * item has several photos, is used in both the measured width and the available width. The
 * available width is the larger of two values, minus the inset: a share of the container set by
 * the companion holder's expected ratio, and the space left after the media and the icon padding.
 */
package app.ui;

import android.content.Context;

public class ExpandableLayoutStrategy extends LayoutStrategy {
    public final CompanionHolder companionHolder;

    public ExpandableLayoutStrategy(CompanionHolder companionHolder) {
        this.companionHolder = companionHolder;
    }

    public static final int getIconPadding(FeedInfoData feedInfoData) {
        int dimenDp = BaseUtil.toPx(DpConverter2.dp(42));
        if (feedInfoData.hasMultiPhotos) {
            return dimenDp + BaseUtil.toPx(DpConverter2.dp(16));
        }
        return dimenDp;
    }

    @Override
    public final int getBadgeWidth(FeedInfoData feedInfoData) {
        // The badge width comes from the feature flag holder and depends on the item's aweme.
        return FeatureFlagHolder12.INSTANCE.getWidthFor(feedInfoData.aweme);
    }

    @Override
    public int getContentWidth(Context context, FeedInteractionAreaInfo feedInteractionAreaInfo) {
        int contentWidth = 0;
        if (feedInteractionAreaInfo != null && feedInteractionAreaInfo.hasTitleIcon) {
            // A title icon adds the banner width read from FeedBottomBannerView. With null
            // interaction info, the result is only the 11 dp base.
            contentWidth = BANNER_TEXT_WIDTH;
        }
        if (feedInteractionAreaInfo != null) {
            if (feedInteractionAreaInfo.hasSubIcon) {
                contentWidth += BaseUtil.toPx(DpConverter2.dp(26));
            }
            if (feedInteractionAreaInfo.isLazyEnabled()) {
                contentWidth += BaseUtil.toPx(DpConverter2.dp(25));
            }
        }
        return contentWidth + BaseUtil.toPx(DpConverter2.dp(11));
    }

    @Override
    public int measureWidth(FeedInfoData feedInfoData, TextViewData textViewData, TextViewData textViewData2, int extra) {
        // Sums the computeHeight values of both text views, the extra amount and the icon padding.
        return textViewData.computeHeight() + textViewData2.computeHeight() + extra + getIconPadding(feedInfoData);
    }

    @Override
    public int calcAvailableWidth(FeedInfoData feedInfoData, int mediaSize, int containerSize, int totalSize, int inset, float ratio) {
        // Example: container 1000 with ratio 0.3 gives 300. Total 1200, media 600, ratio 1.5 and
        // padding 126 give 1200 - 400 - 126 = 674, so 674 is used; an inset of 20 then returns
        // 654.
        float expectedContentRatio = containerSize * this.companionHolder.getExpectedContentRatio();
        float computedCompanionWidth = totalSize - mediaSize / ratio - getIconPadding(feedInfoData);
        // Takes the larger of the two sizes.
        if (!(computedCompanionWidth < expectedContentRatio)) {
            expectedContentRatio = computedCompanionWidth;
        }
        // The cast truncates the float toward zero after the inset is subtracted.
        return (int) (expectedContentRatio - inset);
    }

    @Override
    public int getItemCount(FeedInteractionAreaInfo feedInteractionAreaInfo) {
        // Always seven, whatever the interaction info holds.
        return 7;
    }
}
