/*
 * Runs the bottom button's entrance animation as a Runnable wrapped in trace markers.
 * playEntranceAnim fades the target view in while it animates the bottom margin from minus
 * marginOffset to endMargin over 300 ms. Both animations use interpolators held by the shared
 * BottomMarginAnimator3. The combined set is stored in that object's runningAnimator field before
 * it starts.
 */
package app.ui;

import Y.AAListenerS79S0201000_29;
import Y.AUListenerS148S0300000_29;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

public final class BottomButtonEnterAnimRunnable implements Runnable {
    public final BottomMarginAnimator3 animator;
    public final ViewGroup.MarginLayoutParams marginParams;
    public final View targetView;
    public final View siblingView;
    public final int endMargin;
    public final int marginOffset;

    /**
     * startMargin is stored as marginOffset and applied negated, so passing 40 starts the margin
     * at -40.
     */
    public BottomButtonEnterAnimRunnable(View targetView, int startMargin, int finalMargin, BottomMarginAnimator3 animator, ViewGroup.MarginLayoutParams marginParams, View siblingView) {
        this.targetView = targetView;
        this.marginOffset = startMargin;
        this.endMargin = finalMargin;
        this.animator = animator;
        this.marginParams = marginParams;
        this.siblingView = siblingView;
    }

    public final void playEntranceAnim() {
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(targetView, View.ALPHA, new float[]{0.0f, 1.0f});
        alphaAnimation.setInterpolator((Interpolator) animator.alphaInterpolator.getValue());
        alphaAnimation.setDuration(300L);

        ValueAnimator marginAnimation = ValueAnimator.ofInt(-marginOffset, endMargin);
        marginAnimation.setInterpolator((Interpolator) animator.translateInterpolator.getValue());
        marginAnimation.setDuration(300L);
        marginAnimation.addUpdateListener(new AUListenerS148S0300000_29(marginAnimation, targetView, marginParams, 0));

        AnimatorSet set = new AnimatorSet();
        set.playTogether(alphaAnimation, marginAnimation);
        // When the set starts, BottomButtonAnimListener applies the starting margin, visibility
        // and zero alpha before the first frame; the two AAListenerS79S0201000_29 instances get
        // the same params and end margin, with flags 0 and 1.
        set.addListener(new BottomButtonAnimListener(marginParams, marginOffset, targetView, siblingView));
        set.addListener(new AAListenerS79S0201000_29(marginParams, endMargin, targetView, 0));
        set.addListener(new AAListenerS79S0201000_29(marginParams, endMargin, targetView, 1));

        // start() is called on whatever the shared field holds after the assignment; the null
        // check guards that read.
        animator.runningAnimator = set;
        AnimatorSet animatorSet = animator.runningAnimator;
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("EcSearchFeedVideoGuideAnimHelper@50d7.startBottomButtonInAnim$animRunnable$1");
        try {
            playEntranceAnim();
        } catch (Throwable th) {
            // Throwables that ExceptionFilter reports as not recoverable are rethrown, which skips
            // the end trace marker; recoverable ones are swallowed and do not leave run().
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("EcSearchFeedVideoGuideAnimHelper@50d7.startBottomButtonInAnim$animRunnable$1");
    }
}
