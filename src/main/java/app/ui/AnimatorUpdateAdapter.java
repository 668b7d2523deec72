/*
 * Forwards each animator update's current animated value to the controller's host through
 * notifyDataValue. The value is tagged with the single animation name that this adapter was built
 * for.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationController6 entry;
    public final String animationName;

    public AnimatorUpdateAdapter(AnimationController6 entry, String animationName) {

        super();
        this.entry = entry;
        this.animationName = animationName;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.entry.host.notifyDataValue(valueAnimator.getAnimatedValue(), animationName);
    }
}
