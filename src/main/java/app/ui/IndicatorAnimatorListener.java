/*
 * Animates the indicator between the screen X of two list items, recomputing both positions on
 * each frame so it tracks scrolling during the animation.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class IndicatorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final CutTimelineController controller;
    public final int startIndex;
    public final int endIndex;

    public IndicatorAnimatorListener(CutTimelineController controller, int startIndex, int endIndex) {
        this.controller = controller;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        CutTimelineController controller = this.controller;
        // getItemScreenX yields -1 for an item it cannot place; that value drives the three cases
        // below.
        int startX = controller.adapter.getItemScreenX(controller.recyclerView, this.startIndex);
        CutTimelineController controller2 = this.controller;
        int endX = controller2.adapter.getItemScreenX(controller2.recyclerView, this.endIndex);

        // With neither end placed, the indicator is made transparent and INVISIBLE (4) rather than
        // GONE, so it keeps its measured width.
        if (startX == -1 && endX == -1) {
            View indicatorView = this.controller.indicatorView;
            CommonUtils.setAlpha(indicatorView, 0.0F);
            View indicatorView2 = this.controller.indicatorView;
            CommonUtils.setVisibility(4, indicatorView2);
        } else if (startX < 0 || endX < 0) {
            // Only one end is on screen: stick to it.
            View indicatorView3 = this.controller.indicatorView;
            CommonUtils.setVisibility(0, indicatorView3);
            View indicatorView4 = this.controller.indicatorView;
            // If endX is -1 the indicator snaps to startX, otherwise to endX.
            float targetX = endX == -1 ? startX : endX;
            // Half the measured width is subtracted (integer division, so 25 gives 12) to center
            // the indicator on the item.
            CommonUtils.setTranslationX(indicatorView4, targetX - indicatorView4.getMeasuredWidth() / 2);
        } else {
            View indicatorView5 = this.controller.indicatorView;
            CommonUtils.setVisibility(0, indicatorView5);
            float progress = (Float) animation.getAnimatedValue();
            // Linear interpolation: startX 100, endX 300 and progress 0.25 give 100 + 200 × 0.25 =
            // 150.
            float animatedX = (float) startX + (float) (endX - startX) * progress;
            View indicatorView6 = this.controller.indicatorView;
            CommonUtils.setTranslationX(indicatorView6, animatedX - indicatorView6.getMeasuredWidth() / 2);
        }
    }
}
