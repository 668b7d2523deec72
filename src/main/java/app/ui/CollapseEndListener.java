/*
 * When an animator set ends, restores full opacity to the label and badge and returns the label,
 * subtitle and badge to zero vertical offset. It then marks the host expanded and detaches every
 * listener from the set.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;

public final class CollapseEndListener extends AnimationListenerBase {
    public final LabelGeniusView host;
    public final AnimatorSet animatorSet;

    public CollapseEndListener(LabelGeniusView host, AnimatorSet animatorSet) {
        this.host = host;
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewUtils2.setAlpha(host.labelView, 1.0f);
        ViewUtils2.setTranslationY(host.labelView, 0.0f);
        ViewUtils2.setTranslationY(host.subtitleView, 0.0f);
        ViewUtils2.setAlpha(host.badgeView, 1.0f);
        ViewUtils2.setTranslationY(host.badgeView, 0.0f);
        host.setExpanded(true);
        // This runs last, so all the view resets above finish before the set drops this listener.
        animatorSet.removeAllListeners();
    }
}
