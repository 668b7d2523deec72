/*
 * Update listener whose callback does nothing, so attaching it leaves an animation's behavior
 * unchanged.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class NoopAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    }
}
