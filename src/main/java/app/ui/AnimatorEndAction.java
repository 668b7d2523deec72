/*
 * Kotlin Function0 that, when invoked, finishes a named animation on an AnimationController6.
 * Unless the listener intercepts it, it applies the animation step with the animator's repeat
 * count and then removes the animator from the controller's map by name.
 */
package app.ui;

import android.animation.ValueAnimator;

import X._0mlQ;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimatorEndAction extends _0mlQ implements Function0<Unit> {
    public final AnimationListener9 listener;
    public final AnimationController6 controller;
    public final ValueAnimator animator;
    public final AnimationKeyframePair target;
    public final String animationName;

    public AnimatorEndAction(AnimationListener9 listener, AnimationController6 controller, ValueAnimator animator, AnimationKeyframePair target, String animationName) {
        super(0);
        this.listener = listener;
        this.controller = controller;
        this.animator = animator;
        this.target = target;
        this.animationName = animationName;
    }

    @Override
    public final Unit invoke() {
        // A null listener, or any result other than true, goes ahead; only true from
        // onAnimationCancel skips both the step and the removal, which leaves the animator
        // registered.
        if (listener == null || true != listener.onAnimationCancel(this.controller.host, this.animator, this.target)) {
            this.controller.applyAnimationStep(this.animationName, this.target, this.animator.getRepeatCount());
            // Removal comes after the step, so the entry under this name is still present while
            // applyAnimationStep runs.
            this.controller.animators.remove(this.animationName);
        }
        return Unit.INSTANCE;
    }
}
