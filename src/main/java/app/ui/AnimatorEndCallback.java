/*
 * Bridges an animator's end event to the item animator: when the animation finishes, it asks that
 * animator to hide the popup for the container and key captured at construction.
 */
package app.ui;

import android.animation.Animator;
import android.view.ViewGroup;

public final class AnimatorEndCallback extends AnimatorEndAdapter3 {
    public final ItemAnimator host;
    public final ViewGroup container;
    public final AnimationKey animationKey;

    public AnimatorEndCallback(ItemAnimator host, ViewGroup container, AnimationKey animationKey) {
        this.host = host;
        this.container = container;
        this.animationKey = animationKey;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        host.hideLynxPopup(this.container, this.animationKey);
    }
}
