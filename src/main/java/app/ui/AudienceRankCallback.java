/*
 * Reacts to the rank widget's collapse, expand and dismiss transitions. On collapse and expand it
 * writes the widget's shared isExpanded flag and resizes the widget's root view unless fixedWidth
 * is set. Each path ends in updateState. Collapse also refreshes the shown count from the panel's
 * item list, and expand hides the tip and sets the count text size.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget;

import java.util.List;

public final class AudienceRankCallback implements RankStateCallback {
    public final OnlineAudienceRankWidget widget;

    @Override // X.RankStateCallback
    public final void onCollapse() {
        OnlineAudienceRankWidget onlineAudienceRankWidget = this.widget;
        onlineAudienceRankWidget.isExpanded = false;
        if (!onlineAudienceRankWidget.fixedWidth) {
            View view = onlineAudienceRankWidget.getView();
            if (view != null) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // Collapse sets width 0 here, while onExpand sets -2 (wrap content); both are
                // pushed back through applyLayoutParamsTo so the change takes effect.
                marginLayoutParams.width = 0;
                ViewUtils2.applyLayoutParamsTo(view, marginLayoutParams);
            }
        }
        OnlineAudienceRankWidget onlineAudienceRankWidget2 = this.widget;
        AudienceRankPanel audienceRankPanel = onlineAudienceRankWidget2.rankPanel;
        List<AudienceRankItem> list;
        int size;
        // A missing panel or a null item list counts as 0 items.
        if (audienceRankPanel != null && (list = audienceRankPanel.rankItems) != null) {
            size = list.size();
        } else {
            size = 0;
        }
        onlineAudienceRankWidget2.updateRankCount(size);
        // updateState is called only after isExpanded and the count are set, so it sees the
        // collapsed values.
        this.widget.updateState(false, false);
    }

    @Override // X.RankStateCallback
    public final void onDismiss() {
        // Dismiss passes true as the second flag and leaves isExpanded and the view width
        // untouched.
        this.widget.updateState(false, true);
    }

    public AudienceRankCallback(OnlineAudienceRankWidget onlineAudienceRankWidget) {
        this.widget = onlineAudienceRankWidget;
    }

    @Override // X.RankStateCallback
    public final void onExpand() {
        OnlineAudienceRankWidget onlineAudienceRankWidget = this.widget;
        onlineAudienceRankWidget.isExpanded = true;
        if (!onlineAudienceRankWidget.fixedWidth) {
            View view = onlineAudienceRankWidget.getView();
            if (view != null) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams == null) {
                    // With no layout params the method returns here, so onRankExpanded, hiding the
                    // tip and updateState are all skipped.
                    return;
                }
                layoutParams.width = -2;
                ViewUtils2.applyLayoutParamsTo(view, layoutParams);
            }
        }
        this.widget.onRankExpanded();
        // 0 is View.VISIBLE; the tip is hidden only if it is currently shown.
        if (this.widget.getTipView().getVisibility() == 0) {
            ViewUtils.setGone(this.widget.getTipView());
        }
        OnlineAudienceRankWidget.applyTextSize(this.widget.countView, 8.0f);
        this.widget.updateState(false, false);
    }
}
