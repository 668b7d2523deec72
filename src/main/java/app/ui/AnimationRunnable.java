/*
 * Runs one of three animation-cleanup steps chosen by kind, reading its inputs from three untyped
 * fields whose meaning depends on kind. Kind 0 detaches a listener group from an AnimationView,
 * then either pools the view or releases it. Kind 1 finishes a flying-path animation on its
 * controller. Kind 2 detaches the listener group and hands the view to a completion callback. The
 * constructor's arguments must match the casts for the chosen kind, or run() throws
 * ClassCastException.
 */
package app.ui;

import app.lambda.AnimatorListenerGroup;
import app.lambda.FunctionRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.jvm.functions.Function0;

public class AnimationRunnable implements ActionCallback {
    public Object field;
    public Object field2;
    public Object field3;
    public final int kind;

    public AnimationRunnable(Object obj, Object obj2, Object obj3, int type) {
        this.kind = type;
        this.field = obj;
        this.field2 = obj2;
        this.field3 = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                recycleAnimationView((AnimationRunnable) this);
                return;
            case 1:
                finishPathAnimation((AnimationRunnable) this);
                return;
            case 2:
                completeAnimationView((AnimationRunnable) this);
                return;
            default:
                return;
        }
    }

    public static final void finishPathAnimation(AnimationRunnable sender1) {
        FlyingPathController controller = (FlyingPathController) sender1.field;
        controller.log("handleAnimation, PATH_ANIMATION_TYPE success");
        HandlerHook.viewRemoveCallbacks(controller.container, new FunctionRunnable((Function0) sender1.field2, 37));
        controller.pendingAnimation = null;
        // pendingAnimation is cleared before onAnimationFinish is called, so that method already
        // sees no pending animation.
        controller.onAnimationFinish((AnimationTask2) sender1.field3);
    }

    public static final void completeAnimationView(AnimationRunnable sender1) {
        // The listener group is removed before complete() runs, so the completion callback
        // receives a view that no longer notifies that group.
        AnimationView view = (AnimationView) sender1.field;
        ((AnimationView) sender1.field).removeAnimatorListener((AnimatorListenerGroup) sender1.field2);
        ((AnimatorCompletion) sender1.field3).complete(view);
    }

    public static final void recycleAnimationView(AnimationRunnable sender1) {
        AnimationView lotView = (AnimationView) sender1.field;
        ((AnimationView) sender1.field).removeAnimatorListener((AnimatorListenerGroup) sender1.field2);
        AnimatorPool pool = (AnimatorPool) sender1.field3;
        ViewUtils5.setLayerType(4, lotView);
        // Keep at most five views in the pool; release the rest.
        if (pool.views.size() >= 5) {
            // Example: with five views already pooled, this sixth view is released using
            // pool.config.maxCount instead of being added to the pool.
            ViewUtils5.releaseView(lotView, pool.config.maxCount);
        } else {
            pool.views.add(lotView);
        }
    }
}
