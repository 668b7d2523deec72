/*
 * Base for a panel driven by two lazily built ValueAnimators that each run from 0 to 1 with the
 * same curve and a 200 ms default length. animateIn ends whatever is running, then builds the show
 * animator on first use and restarts it. The hide animator is set up in the same way by the middle
 * view's refresh, and panelState decides whether either one starts.
 */
package app.ui;

import app.listener.AnimationListenerAdapter;
import app.listener.AnimationUpdateListener;

import android.animation.ValueAnimator;

public abstract class AnimatedPanelBase {
    public ValueAnimator hideAnimator;
    public ValueAnimator showAnimator;
    public int durationMillis;
    public int panelState;

    /**
     * Uses end rather than cancel, so a running animator jumps to its final value and fires its
     * end listeners before the next one starts.
     */
    public final void cancelAnimations() {
        ValueAnimator animator = showAnimator;
        if (animator != null && animator.isRunning()) {
            showAnimator.end();
        }
        ValueAnimator animator1 = hideAnimator;
        if (animator1 != null && animator1.isRunning()) {
            hideAnimator.end();
        }
    }

    public final void animateIn() {
        cancelAnimations();
        if (panelState == 0) {
            return;
        }
        if (showAnimator == null) {
            (showAnimator = new ValueAnimator()).setFloatValues(0.0F, 1.0F);
            ValueAnimator animator = showAnimator;
            int duration = durationMillis;
            // A durationMillis of 0 falls back to 200 ms; any other value is passed as is.
            animator.setDuration(duration == 0 ? 200L : duration);
            showAnimator.setInterpolator(new CubicBezierInterpolator2(0.32F, 0.94F, 0.6F, 1.0F));
            // The listeners are bound to the concrete view animator
            ViewPanelAnimator panelAnimator;
            // The cast means every subclass must be a ViewPanelAnimator, or the first animateIn
            // throws ClassCastException.
            showAnimator.addUpdateListener(new AnimationUpdateListener(panelAnimator = (ViewPanelAnimator) this, 14));
            showAnimator.addListener(new AnimationListenerAdapter(panelAnimator, 9));
        }
        showAnimator.start();
    }
}
