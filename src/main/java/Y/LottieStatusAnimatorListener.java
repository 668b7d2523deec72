/*
 * Logs a status update when an animation starts under branch 1, while branch 0 routes the end
 * callback to a handler that does nothing. Every other branch and callback uses the adapter's
 * empty handlers.
 */
package Y;

import X.LoadState69;
import X.LoggerHub;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class LottieStatusAnimatorListener extends AnimatorListenerAdapter {
    public final int branch;

    public LottieStatusAnimatorListener(int branch) {
        this.branch = branch;
    }

    public static final void handleStart0(LottieStatusAnimatorListener self, Animator animation) {
        // Logs the START state under a fixed message tag; the animation itself is not inspected.
        LoggerHub.log(LoadState69.START, "MSG_TYPE_LOTTIE_STATUS_UPDATE");
    }

    public static final void handleEnd0(LottieStatusAnimatorListener self, Animator animation) {
        // no-op
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (branch) {
            case 1:
                handleStart0(this, animation);
                break;
            default:
                super.onAnimationStart(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Only branch 0 is routed here, and only to stay silent; end for branch 1 goes to the
        // adapter.
        switch (branch) {
            case 0:
                handleEnd0(this, animation);
                break;
            default:
                super.onAnimationEnd(animation);
        }
    }
}
