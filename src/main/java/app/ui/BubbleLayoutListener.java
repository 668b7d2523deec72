/*
 * Global-layout listener that repositions a BubbleListAssem's bubble view after layout passes. It
 * compares values cached on the assem (lastBubbleOffset, lastContentBottom, lastLandscapeBottom,
 * lastParentHeight) with fresh measurements, so work runs only when something has moved. When the
 * bubble is enabled, either a landscape path moves it above the anchor, or the presenter's
 * position is reset when the content bottom changes. When it is not enabled, updateBubblePosition
 * runs.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.feed.assem.bubblelist.BubbleListAssem;
import com.ss.android.ugc.aweme.feed.landscape.LandscapeEntrancesControlAbility;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class BubbleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BubbleListAssem assem;

    public BubbleLayoutListener(BubbleListAssem bubbleListAssem) {
        this.assem = bubbleListAssem;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        BubbleListAssem bubbleListAssem = this.assem;
        View view = bubbleListAssem.bubbleView;
        // Layout passes that happen before the bubble view exists do nothing.
        if (view == null) {
            return;
        }
        if (bubbleListAssem.isBubbleEnabled()) {
            // The landscape path applies only to non-photo items that the landscape service
            // intercepts at this item's position.
            if (!AwemeExtKt.isPhotoMode(((VideoItemParams) ItemParamsProvider.getParams(this.assem)).getAweme())
                    && LandscapeFeedServiceProxy.proxy.shouldInterceptLandscape(this.assem.getItemContext().position, ((VideoItemParams) ItemParamsProvider.getParams(this.assem)).getAweme())) {
                BubbleListAssem bubbleListAssem2 = this.assem;
                // Returns early only if the bubble offset, the content bottom and the entrance
                // view's visible bottom all match the cached values. The rect stays all zero when
                // there is no ability or entrance view, so 0 is compared then.
                if (bubbleListAssem2.lastBubbleOffset == bubbleListAssem2.getBubbleBottomOffset(view)
                        && this.assem.lastContentBottom == this.assem.getContentView().getBottom()) {
                    int landscapeBottom = this.assem.lastLandscapeBottom;
                    Rect rect = new Rect();
                    LandscapeEntrancesControlAbility ability = (LandscapeEntrancesControlAbility) this.assem.landscapeControlAbility.getValue();
                    if (ability != null) {
                        View entranceView = ability.getEntranceView();
                        if (entranceView != null) {
                            entranceView.getGlobalVisibleRect(rect);
                        }
                    }
                    if (landscapeBottom == rect.bottom) {
                        return;
                    }
                }
                this.assem.adjustBubbleAboveAnchor(view);
                // Caches the new offset for the next pass. lastContentBottom and
                // lastLandscapeBottom are not written here.
                this.assem.lastBubbleOffset = this.assem.getBubbleBottomOffset(view);
            } else if (this.assem.lastContentBottom != this.assem.getContentView().getBottom()) {
                Integer num = this.assem.computeMaxBubbleSpace();
                if (num != null) {
                    int intValue = num.intValue();
                    BubbleListPresenter presenter = this.assem.bubblePresenter;
                    if (presenter != null) {
                        presenter.setPosition(intValue);
                        return;
                    }
                }
            }
            return;
        }
        BubbleListAssem bubbleListAssem3 = this.assem;
        // Returns early only when both the offset and the indicator's measured height are
        // unchanged; a missing indicator counts as height 0.
        if (bubbleListAssem3.lastBubbleOffset == bubbleListAssem3.getBubbleBottomOffset(view)) {
            View indicatorView = this.assem.parentIndicatorView;
            if (this.assem.lastParentHeight == (indicatorView != null ? indicatorView.getMeasuredHeight() : 0)) {
                return;
            }
        }
        this.assem.updateBubblePosition(view);
        this.assem.lastBubbleOffset = this.assem.getBubbleBottomOffset(view);
        View parentIndicator = this.assem.parentIndicatorView;
        // Uses the same 0 default as the comparison above, so a missing indicator compares equal
        // on the next pass.
        this.assem.lastParentHeight = parentIndicator != null ? parentIndicator.getMeasuredHeight() : 0;
    }
}
