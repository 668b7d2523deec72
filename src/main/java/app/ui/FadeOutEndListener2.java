/*
 * When an animation ends, hides the host's badge view and clears the subtitle's vertical offset.
 * It then detaches the stored animator's listeners and marks the host expanded.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;

public final class FadeOutEndListener2 extends AnimationListenerBase {
    public final LabelGeniusView host;
    public final ObjectAnimator animator;

    public FadeOutEndListener2(LabelGeniusView host, ObjectAnimator animator) {
        this.host = host;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 8 matches View.GONE, so the badge takes no layout space.
        ViewUtils2.setVisibility(host.badgeView, 8);
        ViewUtils2.setTranslationY(host.subtitleView, 0.0f);
        animator.removeAllListeners();
        host.setExpanded(true);
    }
}
