/*
 * Finishes a show or hide that AnimatedOverlayView put off because its target was not yet laid
 * out: at the first layout change it detaches itself and runs the same 300 ms alpha and scale
 * animation on the given set.
 */
package app.ui;

import lambdas.SharedAnimatorListenerAdapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class OverlayLayoutListener implements View.OnLayoutChangeListener {
    public final View view;
    public final boolean show;
    public final AnimatorSet setAnimator;
    public final AnimatedOverlayView overlayView;

    public OverlayLayoutListener(View view, boolean show, AnimatorSet setAnimator, AnimatedOverlayView overlayView) {
        this.view = view;
        this.show = show;
        this.setAnimator = setAnimator;
        this.overlayView = overlayView;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes this a one-shot listener, so later layout passes do not
        // restart the animation.
        v.removeOnLayoutChangeListener(this);

        // Show animates from 0 to 1 and hide from 1 to 0, the same range for all three properties.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha",
            show ? 0f : 1f, show ? 1f : 0f);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX",
            show ? 0f : 1f, show ? 1f : 0f);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY",
            show ? 0f : 1f, show ? 1f : 0f);

        // Setting the duration on the set applies it to every child animation.
        setAnimator.setDuration(300L);
        // A set that already holds the animators from an earlier run gets their values updated
        // instead of receiving another group of animators.
        AnimatorSet.Builder builder = setAnimator.getChildAnimations().isEmpty()
            ? setAnimator.play(alpha) : null;
        if (builder == null) {
            for (Animator child : setAnimator.getChildAnimations()) {
                if (child instanceof ObjectAnimator) {
                    ((ObjectAnimator) child).setFloatValues(show ? 0f : 1f, show ? 1f : 0f);
                }
            }
        }
        if (builder != null) {
            AnimatorSet.Builder builderWithScaleX = builder.with(scaleX);
            if (builderWithScaleX != null) {
                builderWithScaleX.with(scaleY);
            }
        }
        setAnimator.removeAllListeners();
        // Old listeners are removed before cancel, so cancelling a run still in progress notifies
        // none of them; the new listener is added only after.
        setAnimator.cancel();
        setAnimator.addListener(new SharedAnimatorListenerAdapter(show, view, overlayView, 1));
        setAnimator.start();
    }
}
