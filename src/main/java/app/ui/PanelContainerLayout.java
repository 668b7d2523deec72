/*
 * Wraps the input area and, on every measure, hides its InputPanelLayout2 child while the soft
 * keyboard is up. It shows the child again when the keyboard goes away with the type-1 panel
 * selected. The child is found once and cached, and its isOrientationChanging check skips this
 * logic for one second after a rotation. keyboardShown holds the state from the previous measure,
 * so only a shown-to-hidden change shows the panel again.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public final class PanelContainerLayout extends LinearLayout {
    public InputPanelLayout2 panelView;
    public boolean keyboardShown;
    /**
     * Reused on each measure to hold the window's visible frame.
     */
    public final Rect visibleFrame = new Rect();

    public PanelContainerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    /**
     * Scans the children until one matches; when none does, it returns null and scans again on the
     * next call.
     */
    private final InputPanelLayout2 getPanelView() {
        InputPanelLayout2 v = this.panelView;
        if (v != null) {
            return v;
        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof InputPanelLayout2) {
                InputPanelLayout2 panel = (InputPanelLayout2) child;
                this.panelView = panel;
                return panel;
            }
        }
        return null;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        InputPanelLayout2 panel = getPanelView();
        Activity findActivity = TuxDialogHelper.findActivity(getContext());
        if (panel != null && findActivity != null && !panel.isOrientationChanging(findActivity)) {
            getWindowVisibleDisplayFrame(this.visibleFrame);
            // Uses the decor view height rather than the screen height. Example: height 2400,
            // frame bottom 1500, nav 100 and status 80 give 880, which is at least 399 (18% of
            // 2220), so the panel is hidden.
            int windowHeight = findActivity.getWindow().getDecorView().getHeight();
            int navigationBarHeight = DisplayUtils4.getNavigationBarHeight(findActivity);
            int statusBarHeight = ScreenUtils3.getStatusBarHeight(findActivity);
            boolean shown;
            // Hide the panel while the keyboard covers at least 18% of the usable height.
            if (windowHeight - this.visibleFrame.bottom - navigationBarHeight + statusBarHeight
                    >= (int) ((float) (windowHeight - navigationBarHeight - statusBarHeight) * 0.18)) {
                shown = true;
                ViewUtils5.setVisibility(panel, 8);
            } else {
                DimensionUtils2.toPixels(DpConverter2.dpToPx(60));
                shown = false;
                if (this.keyboardShown && panel.currentPanelType == 1) {
                    ViewUtils5.setVisibility(panel, 0);
                }
            }
            this.keyboardShown = shown;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
