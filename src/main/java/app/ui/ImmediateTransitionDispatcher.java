/*
 * Handles transitions between any scene classes without animation: dispatchTransition and
 * executeTransition both run the given runnable at once on the calling thread and ignore the
 * states and the group.
 */
package app.ui;

import com.bytedance.scene.Scene;

public final class ImmediateTransitionDispatcher extends AnimationBase {

    @Override
    public final boolean canTransition(Class<? extends Scene> oldSceneClass, Class<? extends Scene> newSceneClass) {
        return true;
    }

    @Override
    public final void dispatchTransition(
            AnimationState7 oldState,
            AnimationState7 newState,
            Runnable transitionRunnable,
            AnimationGroup2 group) {
        transitionRunnable.run();
    }

    @Override
    public final void executeTransition(AnimationState7 oldState, AnimationState7 newState, Runnable runnable, AnimationGroup2 group) {
        runnable.run();
    }
}
