/*
 * Supplies enter and exit animators as circular reveals centred on the midpoint of a stored
 * rectangle. Enter shrinks the view's clip circle from its full diagonal to 0, unless a boolean
 * setting is off, in which case it uses the shared slide transition with no duration. Exit always
 * grows the container's clip from 0 to the container's diagonal. Both take their duration from one
 * integer resource and get an interpolator from InterpolatorFactory3.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.ss.android.ugc.tiktok.lite.R;

public final class CircularRevealTransition implements AnimatorProvider2 {
    public final int height;
    public final int left;
    public final int top;
    public final int width;

    /**
     * The rectangle is given as left and width, then top and height, which is a different order
     * from the field list.
     */
    public CircularRevealTransition(int left, int width, int top, int height) {
        this.left = left;
        this.width = width;
        this.top = top;
        this.height = height;
    }

    @Override
    public android.animation.Animator createEnterAnimator(View view, View container) {
        if (!((Boolean) SettingGroup867.setting.getValue())) {
            return SlideAnimations.createTransition(view, container, null);
        } else {
            // The centre is the rectangle's midpoint; for example, left 10 and width 100 give x =
            // 60. The radius is the view's diagonal, so the circle covers every corner: a 300 by
            // 400 view gives sqrt(90000 + 160000) = 500.
            android.animation.Animator animator = ViewAnimationUtils.createCircularReveal(view, this.left + (this.width / 2), this.top + (this.height / 2), (float) Math.sqrt((double) ((((float) view.getWidth()) * view.getWidth()) + (((float) view.getHeight()) * view.getHeight()))), 0.0f);
            animator.setDuration((long) view.getContext().getResources().getInteger(R.integer.b0));
            animator.setInterpolator(InterpolatorFactory3.getEnterInterpolator());
            return animator;
        }
    }

    @Override
    public android.animation.Animator createExitAnimator(View view, View container) {
        // Unlike enter, exit has no setting check and reveals the container rather than the view,
        // sizing the radius from the container's diagonal.
        android.animation.Animator animator = ViewAnimationUtils.createCircularReveal(container, this.left + (this.width / 2), this.top + (this.height / 2), 0.0f, (float) Math.sqrt((double) ((((float) container.getWidth()) * container.getWidth()) + (((float) container.getHeight()) * container.getHeight()))));
        animator.setDuration((long) container.getContext().getResources().getInteger(R.integer.b0));
        animator.setInterpolator(InterpolatorFactory3.getExitInterpolator());
        return animator;
    }
}
