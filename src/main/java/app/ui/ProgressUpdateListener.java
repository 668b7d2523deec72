package app.ui;

import android.animation.ValueAnimator;

/**
 * Animation update listener for LevelProgressBar progress animation.
 * Updates the progress value on each animation frame and adjusts
 * the current progress indicator position.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final LevelProgressBar view;
    public final float startValue;
    public final float endValue;

    public ProgressUpdateListener(LevelProgressBar view, float startValue, float endValue) {
        this.view = view;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The frame value becomes the level progress. Nothing is drawn until the postInvalidate
        // below.
        view.levelProgress = (Float) animator.getAnimatedValue();
        // When start and target differ, each frame subtracts (frame - start) from a non-zero
        // currentProgress. For example, current 10, start 20 and frame 25 leave 5.
        if (startValue != endValue) {
            float current = view.currentProgress;
            if (current != 0.0f) {
                float diff = ((Float) animator.getAnimatedValue()) - startValue;
                view.currentProgress = current - diff;
            }
        }
        // postInvalidate is used so a redraw can be requested from any thread.
        view.postInvalidate();
    }
}
