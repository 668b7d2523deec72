/*
 * Animates the edge light view of a FrontFlashFragment: on each ValueAnimator tick it interpolates
 * width, height and top margin from a starting EdgeLightConfigModel towards fixed targets and
 * applies a fresh model to the view.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class EdgeLightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final FrontFlashFragment state;
    public final float targetVideoWidth;
    public final float targetVideoHeight;
    public final float targetTopMargin;

    /**
     * Start values; the three target floats above are captured once at construction.
     */
    public final EdgeLightConfigModel startConfig;

    public EdgeLightAnimatorListener(FrontFlashFragment frontFlashFragment,
        EdgeLightConfigModel edgeLightConfigModel,
        float targetVideoWidth,
        float targetVideoHeight,
        float targetTopMargin) {
        this.state = frontFlashFragment;
        this.startConfig = edgeLightConfigModel;
        this.targetVideoWidth = targetVideoWidth;
        this.targetVideoHeight = targetVideoHeight;
        this.targetTopMargin = targetTopMargin;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Ticks whose animated value is not a Float are ignored.
        if (!(animatedValue instanceof Float)) {
            animatedValue = null;
        }
        Float progress = (Float) animatedValue;
        if (progress == null) {
            return;
        }
        FrontFlashFragment frontFlashFragment = state;
        EdgeLightConfigModel edgeLightConfigModel = startConfig;
        float targetVideoWidth = this.targetVideoWidth;
        float targetVideoHeight = this.targetVideoHeight;
        float targetTopMargin = this.targetTopMargin;
        float floatValue = progress;
        RevealFlashView revealFlashView = frontFlashFragment.edgeLightView;
        RevealFlashView target = revealFlashView != null ? revealFlashView : null;
        // If the fragment's edgeLightView field is null at this tick, nothing is applied.
        if (target == null) {
            return;
        }
        // Each value is start + (target - start) * progress: start width 100, target 300 and
        // progress 0.25 give 150; progress 0 keeps the start, 1 reaches the target, and values
        // outside 0..1 overshoot.
        float startWidth = edgeLightConfigModel.videoWidth;
        float startHeight = edgeLightConfigModel.videoHeight;
        float startTopMargin = edgeLightConfigModel.topMargin;
        // Interpolate linearly from the start config towards the target values
        target.applyConfig(new EdgeLightConfigModel(
            startWidth + (((targetVideoWidth - startWidth) * floatValue)),
            startHeight + (((targetVideoHeight - startHeight) * floatValue)),
            startTopMargin + (((targetTopMargin - startTopMargin) * floatValue))));
    }
}
