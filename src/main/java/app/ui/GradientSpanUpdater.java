/*
 * Animation listener that recolours two spannable labels as progress advances and pushes the
 * current label into the presenter's state. Each frame picks one colour from the animated value
 * and applies it as a foreground span over the whole of both strings. It then submits a state
 * update that chooses which of the two strings to show.
 */
package app.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public final class GradientSpanUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int startColor;
    public final ArgbEvaluator evaluator;
    public final int middleColor;
    public final int endColor;
    public final SpannableString primarySpannable;
    public final SpannableString secondarySpannable;
    public final PublishMoreOptionsPresenter presenter;
    public GradientSpanUpdater(int startColor, ArgbEvaluator evaluator, int middleColor, int endColor, SpannableString primarySpannable, SpannableString secondarySpannable, PublishMoreOptionsPresenter presenter) {
        this.startColor = startColor;
        this.evaluator = evaluator;
        this.middleColor = middleColor;
        this.endColor = endColor;
        this.primarySpannable = primarySpannable;
        this.secondarySpannable = secondarySpannable;
        this.presenter = presenter;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // The animator must produce Float values, or this cast fails.
        float progressValue = (Float) it.getAnimatedValue();
        int color;
        // Hold the start colour up to 3000, then blend to the middle and on to the end colour, 300 per step
        if (progressValue <= 3000.0f) {
            color = startColor;
        } else if (progressValue > 3000.0f && progressValue <= 3300.0f) {
            // For example, 3150 gives fraction 0.5, halfway between the start and middle colours.
            color = (Integer) evaluator.evaluate((progressValue - 3000) / 300.0f, startColor, middleColor);
        } else {
            // For example, 3450 gives fraction 0.5, halfway between the middle and end colours.
            color = (Integer) evaluator.evaluate((progressValue - 3300) / 300.0f, middleColor, endColor);
        }
        // Errors from setting a span are swallowed, so one failed label does not stop the other
        // label or the state update.
        try {
            primarySpannable.setSpan(new ForegroundColorSpan(color), 0, primarySpannable.length(), 33);
        } catch (Throwable ignored) {
        }
        try {
            secondarySpannable.setSpan(new ForegroundColorSpan(color), 0, secondarySpannable.length(), 33);
        } catch (Throwable ignored) {
        }
        // Both strings are recoloured on every frame, but the invoker decides which one the state
        // shows.
        presenter.updateState(new GradientTextInvoker(progressValue, primarySpannable, secondarySpannable));
    }
}
