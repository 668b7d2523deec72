/*
 * Holds an AnimatorProvider2 for building exit and enter animators and accepts a transition
 * between any pair of scene classes.
 */
package app.ui;

import com.bytedance.scene.Scene;

public final class AnimatorTransitionHandler extends SceneChangeSelector {

    public final AnimatorProvider2 animatorProvider;

    public AnimatorTransitionHandler(AnimatorProvider2 animatorProvider) {
        this.animatorProvider = animatorProvider;
    }

    @Override
    public final boolean canTransition(Class<? extends Scene> oldSceneClass, Class<? extends Scene> newSceneClass) {
        return true;
    }

}
