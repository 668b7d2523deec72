/*
 * Animator listener whose end callback only defers to the base adapter and adds nothing.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndAdapter extends AnimatorListenerAdapter {
    public AnimatorEndAdapter() {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }
}
