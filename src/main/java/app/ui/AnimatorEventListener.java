/*
 * Listens to one ValueAnimator on behalf of an AnimationController6 and keeps the owner's shared
 * state in step with it. It shares the owner's activeAnimations map, host view and
 * originalLayerType. On cancel it drops cancelKey from the map. On end it applies a final step if
 * animationId is still listed, removes it, and restores the host view's layer type once the map is
 * empty. Both start and end look up a handler in the host's eventBindings and, if it converts to
 * an action, run it with params built from startKey or endKey.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.Map;

public final class AnimatorEventListener implements Animator.AnimatorListener {
    /**
     * Controller whose activeAnimations map, host view and originalLayerType every callback reads
     * or changes.
     */
    public final AnimationController6 owner;
    public final String animationId;
    public final AnimationKeyframePair template;
    public final ValueAnimator animator;
    /**
     * The three keys are used only by the callbacks: endKey and startKey feed createParams, and
     * cancelKey is removed from the map on cancel.
     */
    public final String endKey;
    public final String cancelKey;
    public final String startKey;

    public AnimatorEventListener(AnimationController6 owner, String animationId, AnimationKeyframePair template, ValueAnimator animator, String endKey, String cancelKey, String startKey) {
        this.owner = owner;
        this.animationId = animationId;
        this.template = template;
        this.animator = animator;
        this.endKey = endKey;
        this.cancelKey = cancelKey;
        this.startKey = startKey;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Android also calls onAnimationEnd after a cancel. If cancelKey equals animationId, that
        // later call finds no entry and skips the final step.
        this.owner.activeAnimations.remove(this.cancelKey);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Only an animation still listed gets the final step, passing the animator's repeat count.
        // Removing it right after means a second end callback skips the step.
        if (this.owner.activeAnimations.containsKey(this.animationId)) {
            this.owner.applyAnimationStep(this.animationId, this.template, this.animator.getRepeatCount());
            this.owner.activeAnimations.remove(this.animationId);
        }
        // Restore the original layer type once no animation is running
        if (this.owner.activeAnimations.isEmpty() && this.owner.host.getView().getLayerType() != this.owner.originalLayerType) {
            this.owner.host.getView().setLayerType(this.owner.originalLayerType, null);
        }
        // Missing bindings, a missing bind_animation_end entry, or a value that toActionNode turns
        // into null all skip the handler without error.
        Map bindings = this.owner.host.eventBindings;
        if (bindings != null) {
            Object handlerValue = bindings.get("bind_animation_end");
            if (handlerValue != null) {
                Action9 action = EventHandlers.toActionNode(handlerValue);
                if (action != null) {
                    MynaView view = this.owner.host;
                    View hostView = view.getView();
                    Map<String, Object> params = this.owner.createParams(this.endKey);
                    // The action gets the host's view, the host's data, and params derived from
                    // endKey.
                    view.context.executeAction(action, hostView, view.getData(), params);
                }
            }
        }
    }

    /**
     * Repeats trigger no binding, so a repeating animation fires its start and end handlers only
     * once each.
     */
    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Mirrors the end handling, but reads bind_animation_start and builds params from
        // startKey; the active-animation map is left untouched.
        Map bindings = this.owner.host.eventBindings;
        if (bindings != null) {
            Object handlerValue = bindings.get("bind_animation_start");
            if (handlerValue != null) {
                Action9 action = EventHandlers.toActionNode(handlerValue);
                if (action != null) {
                    MynaView view = this.owner.host;
                    View hostView = view.getView();
                    Map<String, Object> params = this.owner.createParams(this.startKey);
                    view.context.executeAction(action, hostView, view.getData(), params);
                }
            }
        }
    }
}
