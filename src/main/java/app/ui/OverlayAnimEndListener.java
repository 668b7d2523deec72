/*
 * Animator listener bound to a TransitionDefaultScene. When the animation ends, it calls
 * reportSession on the scene's presenter and skips the call if the presenter is null. The
 * presenter is read when the animation ends, not at construction.
 */
package app.ui;

import android.animation.Animator;

public final class OverlayAnimEndListener extends AnimatorEndAdapter {
    public final TransitionDefaultScene scene;

    @Override
    public final void onAnimationEnd(Animator animator) {
        EditorPanel alphaWrapper = this.scene.presenter;
        if (alphaWrapper != null) {
            alphaWrapper.reportSession();
        }
    }

    public OverlayAnimEndListener(TransitionDefaultScene transitionDefaultScene) {
        this.scene = transitionDefaultScene;
    }
}
