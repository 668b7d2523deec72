/*
 * Animator listener that, when its animation ends, asks the AiTransitionGuideScene's current
 * presenter to report its session; nothing happens while no presenter is set.
 */
package app.ui;

import android.animation.Animator;

public final class ClipAnimEndListener extends AnimatorEndAdapter {
    public final AiTransitionGuideScene holder;

    public ClipAnimEndListener(AiTransitionGuideScene holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        EditorPanel alphaWrapper = this.holder.presenter;
        if (alphaWrapper != null) {
            alphaWrapper.reportSession();
        }
    }
}
