/*
 * Finishes a view animation. Depending on kind, it hides the animated view unless its state asks
 * to keep it visible, reapplies a positive alpha, resets the animated and anchor views, and
 * detaches the view from the executor host's overlay while the scene is still below VIEW_CREATED.
 * Only after that does it run the end callback. The seven payload values are stored untyped, and
 * each kind casts them to its own roles, so the same field holds different objects per kind. Kinds
 * 0, 2 and 3 run inside a trace section with a filtered catch, kind 1 runs inline without that
 * guard, and any other kind does nothing.
 */
package Y;

import X.AnimationBase;
import X.AnimationExecutorA;
import X.AnimationExecutorB;
import X.AnimationExecutorC;
import X.AnimationExecutorD;
import X.AnimationState;
import X.ExceptionFilter;
import X.SceneState;
import X.TraceLogger;
import X.TransitionHelper;
import X.ViewAnimationHelper;
import X.ViewUtils;
import X.WindowInsetsHelper;

import android.view.View;

public class AnimationRunnable implements Runnable {
    /**
     * Chooses the branch in run(). It is fixed at construction, and toString prefixes it to the
     * default identity string.
     */
    public final int kind;
    /**
     * For kinds 0 and 2, viewState is the AnimationState whose scene state is tested, endAction is
     * the callback and transition is the executor. Kinds 1 and 3 instead read viewState as the
     * executor, endAction as the AnimationState and transition as the callback.
     */
    public Object state;
    public Object view;
    /**
     * Alpha to reapply to the view once it has been hidden. A value of zero or below leaves the
     * view's alpha untouched.
     */
    public float alpha;
    public Object anchorView;
    public Object viewState;
    public Object endAction;
    public Object transition;

    /**
     * Stores the arguments positionally, with the final int as the kind. No casts happen here, so
     * a value of the wrong type only fails later with a ClassCastException inside run().
     */
    public AnimationRunnable(Object l0, Object l1, float f6, Object l2, Object l3, Object l4, Object l5, int i) {
        this.kind = i;
        this.state = l0;
        this.view = l1;
        this.alpha = f6;
        this.anchorView = l2;
        this.viewState = l3;
        this.endAction = l4;
        this.transition = l5;
    }

    @Override // java.lang.Object
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AnimationRunnable animationRunnable = this;
                TraceLogger.begin("AnimationOrAnimatorResourceExecutor@ca39.executePushChangeCancelable$1");
                try {
                    animationRunnable.finishCancelable();
                } catch (Throwable e) {
                    // only exceptions the filter accepts are swallowed
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e;
                    }
                }
                // Reached both on normal return and when the filter ignored the throwable, so the
                // trace section is closed in both cases.
                TraceLogger.end("AnimationOrAnimatorResourceExecutor@ca39.executePushChangeCancelable$1");
                return;
            case 1:
                AnimationRunnable animationRunnable2 = this;
                // Kind 1 repeats the finishing steps inline instead of calling a helper method and
                // has no exception filter, so any throwable propagates to whoever runs this.
                AnimationState animationState = (AnimationState) animationRunnable2.state;
                View view = (View) animationRunnable2.view;
                float anchorAlpha = animationRunnable2.alpha;
                View anchorView = (View) animationRunnable2.anchorView;
                AnimationBase transition = (AnimationExecutorA) animationRunnable2.viewState;
                AnimationState viewState = (AnimationState) animationRunnable2.endAction;
                Runnable endAction = (Runnable) animationRunnable2.transition;
                TraceLogger.begin("AnimationOrAnimatorResourceExecutor2@82db.executePushChangeCancelable$1L");
                // Visibility 8 is View.GONE. The call is skipped when keepVisible is set, so the
                // view stays shown.
                if (!animationState.keepVisible) {
                    ViewUtils.setVisibility(8, view);
                }
                // Only a strictly positive alpha is reapplied: 0.5f is passed on, while 0.0f skips
                // the call.
                if (anchorAlpha > 0.0f) {
                    WindowInsetsHelper.applyAlpha(view, anchorAlpha);
                }
                // Both views are reset before any overlay removal and before the callback.
                TransitionHelper.resetView(view);
                TransitionHelper.resetView(anchorView);
                if (!transition.keepVisible) {
                    // Removal needs both conditions: the executor does not keep the view, and the
                    // scene's state value is below VIEW_CREATED. At or past VIEW_CREATED, the view
                    // stays in the host overlay.
                    if (viewState.sceneState.value < SceneState.VIEW_CREATED.value) {
                        transition.host.getOverlay().remove(view);
                    }
                }
                // Runs last, after all view cleanup.
                endAction.run();
                TraceLogger.end("AnimationOrAnimatorResourceExecutor2@82db.executePushChangeCancelable$1L");
                return;
            case 2:
                AnimationRunnable animationRunnable3 = this;
                TraceLogger.begin("SafAnimationResourceExecutor@fd05.executePushChangeDelayable$1");
                try {
                    animationRunnable3.finishDelayable();
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("SafAnimationResourceExecutor@fd05.executePushChangeDelayable$1");
                return;
            case 3:
                AnimationRunnable animationRunnable4 = this;
                TraceLogger.begin("SAANavigationAnimExecutor@1d16.executePushChangeCancelable$animationEndAction$1");
                try {
                    animationRunnable4.finishAnimationEnd();
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("SAANavigationAnimExecutor@1d16.executePushChangeCancelable$animationEndAction$1");
                return;
            default:
                return;
        }
    }

    /**
     * Kind 0 finisher. transition must hold an AnimationExecutorC, viewState an AnimationState and
     * endAction a Runnable, otherwise the casts throw.
     */
    public final void finishCancelable() {
        if (!((AnimationState) this.state).keepVisible) {
            ViewUtils.setVisibility(8, (View) this.view);
        }
        float anchorAlpha = this.alpha;
        if (anchorAlpha > 0.0f) {
            WindowInsetsHelper.applyAlpha((View) this.view, anchorAlpha);
        }
        TransitionHelper.resetView((View) this.view);
        TransitionHelper.resetView((View) this.anchorView);
        AnimationBase transition = (AnimationExecutorC) this.transition;
        if (!transition.keepVisible) {
            if (((AnimationState) this.viewState).sceneState.value < SceneState.VIEW_CREATED.value) {
                transition.host.getOverlay().remove((View) this.view);
            }
        }
        ((Runnable) this.endAction).run();
    }

    /**
     * Kind 2 finisher. It matches finishCancelable except that transition must be an
     * AnimationExecutorB, and ViewAnimationHelper.cleanUp runs on the view after the overlay check
     * and before the callback.
     */
    public final void finishDelayable() {
        if (!((AnimationState) this.state).keepVisible) {
            ViewUtils.setVisibility(8, (View) this.view);
        }
        float anchorAlpha = this.alpha;
        if (anchorAlpha > 0.0f) {
            WindowInsetsHelper.applyAlpha((View) this.view, anchorAlpha);
        }
        TransitionHelper.resetView((View) this.view);
        TransitionHelper.resetView((View) this.anchorView);
        AnimationBase transition = (AnimationExecutorB) this.transition;
        if (!transition.keepVisible) {
            if (((AnimationState) this.viewState).sceneState.value < SceneState.VIEW_CREATED.value) {
                transition.host.getOverlay().remove((View) this.view);
            }
        }
        ViewAnimationHelper.cleanUp((View) this.view);
        ((Runnable) this.endAction).run();
    }

    /**
     * Kind 3 finisher. Here viewState is the AnimationExecutorD, endAction is the AnimationState
     * compared against VIEW_CREATED, and transition is the Runnable run at the end.
     */
    public final void finishAnimationEnd() {
        if (!((AnimationState) this.state).keepVisible) {
            ViewUtils.setVisibility(8, (View) this.view);
        }
        float anchorAlpha = this.alpha;
        if (anchorAlpha > 0.0f) {
            WindowInsetsHelper.applyAlpha((View) this.view, anchorAlpha);
        }
        TransitionHelper.resetView((View) this.view);
        TransitionHelper.resetView((View) this.anchorView);
        AnimationBase transition = (AnimationExecutorD) this.viewState;
        if (!transition.keepVisible) {
            if (((AnimationState) this.endAction).sceneState.value < SceneState.VIEW_CREATED.value) {
                transition.host.getOverlay().remove((View) this.view);
            }
        }
        ((Runnable) this.transition).run();
    }
}
