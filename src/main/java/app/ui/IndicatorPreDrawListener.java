/*
 * Before each draw of the timeline, pins the indicator under the selected item unless an indicator
 * animation is running or the controller is in mode 2.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

public final class IndicatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CutTimelineController controller;

    public IndicatorPreDrawListener(CutTimelineController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onPreDraw() {
        ValueAnimator animator = controller.indicatorAnimator;
        // While the indicator animates, the animator positions it.
        if (animator == null || !animator.isRunning()) {
            CutTimelineController controller = this.controller;
            // Despite its name, index holds the screen X of the selected item, or -1.
            int index = controller.adapter.getItemScreenX(controller.recyclerView, controller.adapter.selectedPosition);
            // When the selected item cannot be placed, the indicator becomes INVISIBLE (4).
            if (index == -1) {
                View indicatorView = controller.indicatorView;
                CommonUtils.setVisibility(4, indicatorView);
                return true;
            }
            // In mode 2 nothing is changed, and the indicator keeps its last visibility and
            // position.
            if (controller.mode != 2) {
                View indicatorView = controller.indicatorView;
                CommonUtils.setVisibility(0, indicatorView);
                View indicatorView2 = controller.indicatorView;
                CommonUtils.setTranslationX(indicatorView2, (float) index - indicatorView2.getMeasuredWidth() / 2);
                return true;
            }
        }
        // Returning true lets every draw proceed; this listener never cancels one.
        return true;
    }
}
