/*
 * Applies a stored variant to a button once an animation ends. This also happens after a cancel,
 * because Animator calls onAnimationEnd then too.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ButtonVariantAnimatorListener extends AnimatorListenerAdapter {
    public final VariantButton buttonView;
    public final int variant;

    public ButtonVariantAnimatorListener(VariantButton button, int variant) {
        this.buttonView = button;
        this.variant = variant;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.buttonView.setButtonVariant(variant);
    }
}
