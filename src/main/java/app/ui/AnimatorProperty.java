/*
 * Property reference named "animator" whose get and set forward to the receiver's getAnimator and
 * setAnimator; the receiver is cast to LoadingView8, so any other object fails with
 * ClassCastException.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class AnimatorProperty extends FieldReference {
    public AnimatorProperty(Object receiver) {
        super(receiver, SkeletonView.class, "animator", "getAnimator()Landroid/animation/ValueAnimator;", 0);
    }

    @Override
    public final Object get() {
        return ((LoadingView8) this.receiver).getAnimator();
    }

    @Override
    public final void set(Object value) {
        ((LoadingView8) this.receiver).setAnimator((ValueAnimator) value);
    }
}
