/*
 * Reacts to the end of an animation in one of two ways, chosen by the branch number fixed at
 * construction, and reuses three untyped fields whose meaning depends on that branch. Branch 0
 * hides one view, shows another and then runs a callback. Branch 1 asks a panel controller to bind
 * a button to its UI config. Any other branch falls back to the adapter's empty end handler.
 */
package Y;

import X.ActionButton;
import X.FcpStandardButtonUiConfig;
import X.PanelController3;
import X.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.functions.Function0;

public class ActionAnimatorListener extends AnimatorListenerAdapter {
    public Object first;   // branch 0: View hidden on end; branch 1: PanelController3
    public Object second;  // branch 0: View shown on end; branch 1: ActionButton
    public Object action;  // branch 0: Function0 callback; branch 1: FcpStandardButtonUiConfig
    /**
     * Read on every end callback to pick the handler, so any value other than 0 or 1 makes
     * onAnimationEnd do nothing.
     */
    public final int branch;

    public ActionAnimatorListener(Object first, Object second, Object action, int branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.action = action;
    }

    // Branch 0: onAnimationEnd
    public static final void handleEnd0(ActionAnimatorListener self, Animator animation) {
        View firstView = (View) self.first;
        if (firstView != null) {
            // Either view may be null and is then skipped, so one listener can hide a view without
            // showing one, or the reverse.
            ViewUtils5.setVisibility(View.GONE, firstView);
        }

        View secondView = (View) self.second;
        if (secondView != null) {
            ViewUtils5.setVisibility(View.VISIBLE, secondView);
        }

        Function0 callback = (Function0) self.action;
        // The views are null-checked but the callback is not: branch 0 needs a non-null Function0
        // in action, or this call fails.
        callback.invoke();
    }

    // Branch 1: onAnimationEnd
    public static final void handleEnd1(ActionAnimatorListener self, Animator animation) {
        PanelController3 controller = (PanelController3) self.first;
        ActionButton button = (ActionButton) self.second;
        FcpStandardButtonUiConfig uiConfig = (FcpStandardButtonUiConfig) self.action;

        // Only the end callback is handled, and Android calls end after cancel, so the button is
        // bound whether the animation finishes or is cancelled.
        controller.bindButtonAction(button, uiConfig);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (branch) {
            case 0:
                handleEnd0(this, animation);
                break;
            case 1:
                handleEnd1(this, animation);
                break;
            default:
                super.onAnimationEnd(animation);
        }
    }
}
