/*
 * Repaints the background view on each frame of the background animator. It blends each captured
 * gradient stop toward the task's target color and installs a fresh rounded two-stop drawable.
 */
package app.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class BackgroundColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ArgbEvaluator $evaluator;
    public final AnimationTask $lastTask;
    public final IntHolder $originBackgroundColorEnd;
    public final IntHolder $originBackgroundColorStart;
    public final FlyingPathController this_run;

    public BackgroundColorUpdateListener(ArgbEvaluator argbEvaluator, IntHolder intHolder, AnimationTask animationTask, IntHolder intHolder2, FlyingPathController flyingPathController) {
        this.$evaluator = argbEvaluator;
        this.$originBackgroundColorStart = intHolder;
        this.$lastTask = animationTask;
        this.$originBackgroundColorEnd = intHolder2;
        this.this_run = flyingPathController;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // ArgbEvaluator blends channel by channel; at fraction 0 this stop keeps its original
        // color, and at 1 it equals targetColor, so both stops end as the same color.
        Object evaluate = this.$evaluator.evaluate(valueAnimator.getAnimatedFraction(), Integer.valueOf(this.$originBackgroundColorStart.element), this.$lastTask.targetColor);
        Integer num = null;
        Integer num2 = evaluate instanceof Integer ? (Integer) evaluate : null;
        Object evaluate2 = this.$evaluator.evaluate(valueAnimator.getAnimatedFraction(), Integer.valueOf(this.$originBackgroundColorEnd.element), this.$lastTask.targetColor);
        if (evaluate2 instanceof Integer) {
            num = (Integer) evaluate2;
        }
        // The frame only repaints when both blends give Integers; otherwise the background is left
        // as it was.
        if (num2 != null && num != null) {
            // A new drawable is built each frame and replaces the background, so the original
            // drawable is never modified.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColors(new int[]{num2.intValue(), num.intValue()});
            // Shape 0 is GradientDrawable.RECTANGLE; the 57 dp corner radius is converted to
            // pixels and then truncated to an int.
            gradientDrawable.setShape(0);
            gradientDrawable.setCornerRadius((int) DisplayUtils.dpToPx(57.0f));
            View view = this.this_run.backgroundView;
            if (view != null) {
                view.setBackground(gradientDrawable);
            }
        }
    }
}
