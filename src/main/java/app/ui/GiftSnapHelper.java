/*
 * A snap helper that, whenever it settles on or targets a page, writes that position into the
 * panel widget's scrollIndex and calls onPageSelected with it.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftPanelWidget;

public final class GiftSnapHelper extends SnapHelperBase {
    public final LiveNewGiftPanelWidget panelWidget;

    public GiftSnapHelper(LiveNewGiftPanelWidget liveNewGiftPanelWidget) {
        this.panelWidget = liveNewGiftPanelWidget;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View findSnapView = super.findSnapView(layoutManager);
        if (findSnapView == null) {
            // When no snap view exists, scrollIndex and the page selection stay unchanged.
            return null;
        }
        this.panelWidget.scrollIndex = layoutManager.getPosition(findSnapView);
        LiveNewGiftPanelWidget liveNewGiftPanelWidget = this.panelWidget;
        liveNewGiftPanelWidget.onPageSelected(liveNewGiftPanelWidget.scrollIndex);
        return findSnapView;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int i, int i2) {
        // The base class's target position becomes scrollIndex and is returned unchanged after
        // onPageSelected runs.
        this.panelWidget.scrollIndex = super.findTargetSnapPosition(layoutManager, i, i2);
        LiveNewGiftPanelWidget liveNewGiftPanelWidget = this.panelWidget;
        liveNewGiftPanelWidget.onPageSelected(liveNewGiftPanelWidget.scrollIndex);
        return this.panelWidget.scrollIndex;
    }
}
