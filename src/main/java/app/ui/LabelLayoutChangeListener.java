/*
 * Updates the label container widget's width limits after layout: when the check below passes it
 * recomputes labelMaxWidth and labelGravity, then refreshes the label.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.adapter.widget.LabelContainerWidget;

public final class LabelLayoutChangeListener implements View.OnLayoutChangeListener {
    public final LabelContainerWidget widget;

    public LabelLayoutChangeListener(LabelContainerWidget labelContainerWidget) {
        this.widget = labelContainerWidget;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Recompute only when the right edge moved or the sizes are not known yet.
        if (right != oldRight || widget.labelGravity == 0 || widget.labelMaxWidth == 0) {
            int screenWidth = DisplayUtils3.getScreenWidth();
            widget.labelMaxWidth = screenWidth - DimensionUtils2.toPx(DpConverter2.toFloatDp(112));
            LabelContainerWidget labelContainerWidget = widget;
            // Must follow the labelMaxWidth update, since it reads that value; if the screen is
            // 1080 px, 112 dp converts to 336 px and 8 dp to 24 px, a right edge of 500 gives 1080
            // − 336 − 500 − 24 = 220.
            labelContainerWidget.labelGravity = labelContainerWidget.labelMaxWidth - right - DimensionUtils2.toPx(DpConverter2.toFloatDp(8));
            widget.refreshLabel();
        }
    }
}
