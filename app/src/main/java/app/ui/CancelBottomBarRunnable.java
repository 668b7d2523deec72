/*
 * Runnable that cancels the shared AnimatorCanceller.runningAnimator set if it is currently
 * running, bracketed by trace begin and end markers.
 */
package app.ui;

import android.animation.AnimatorSet;

public final class CancelBottomBarRunnable implements Runnable {
    public CancelBottomBarRunnable() {
    }

    @Override
    public final void run() {
        TraceLogger.begin("FeedSearchBottomBarEffectUtils@575b.onHide$$inlined$postOnUIThread$1");
        try {
            AnimatorSet animatorSet = AnimatorCanceller.runningAnimator;
            if (animatorSet != null && animatorSet.isRunning()) {
                // The static field is read again before use because any code can reassign it.
                AnimatorSet animatorSet2 = AnimatorCanceller.runningAnimator;
                if (animatorSet2 != null) {
                    // Android runs the set's cancel listeners and then its end listeners here;
                    // SwapTextAnimatorListener, for one, resets runningAnimator to null in both.
                    animatorSet2.cancel();
                }
            }
        } catch (Throwable throwable) {
            // Throwables the filter reports as handled are swallowed so the end marker still runs;
            // any other is rethrown and skips it.
            if (!ExceptionFilter.isHandled(throwable)) throw throwable;
        }
        TraceLogger.end("FeedSearchBottomBarEffectUtils@575b.onHide$$inlined$postOnUIThread$1");
    }
}
