/*
 * Runs the second stage of CashierSuccessDialog's success transition once the first animator ends.
 * It loads the owner's successPath into the Lottie view and starts a 300 ms animator from 0 to 1,
 * whose update listener is built from the owner and the captured card height and width. It then
 * plays the Lottie animation and hands onDone to a delayed post on the main looper. Start, repeat
 * and cancel events do nothing.
 */
package app.ui;

import Y.ARunnableS110S0100000_25;
import Y.AUListenerS21S0102000_25;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationEndListener9 implements Animator.AnimatorListener {
    /**
     * The card height and width measured before the first animator started. They are passed on
     * unchanged to the second animator's update listener.
     */
    public final int initialHeight;
    public final int initialWidth;
    public final Function0<Unit> onDone;
    public final CashierSuccessDialog owner;

    public AnimationEndListener9(CashierSuccessDialog owner, int initialHeight, int initialWidth, Function0<Unit> onDone) {
        this.owner = owner;
        this.initialHeight = initialHeight;
        this.initialWidth = initialWidth;
        this.onDone = onDone;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        // The owner's lottieView may be null, so both uses check it. successPath is read from the
        // owner when the animation ends.
        LottieAnimationView lottieAnimationView = this.owner.lottieView;
        if (lottieAnimationView != null) {
            lottieAnimationView.setAnimationFromUrl(this.owner.successPath);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(300L);
        animator.addUpdateListener(new AUListenerS21S0102000_25(this.owner, this.initialHeight, this.initialWidth, 1));
        animator.start();
        LottieAnimationView lottieAnimationView2 = this.owner.lottieView;
        if (lottieAnimationView2 != null) {
            lottieAnimationView2.playAnimation();
        }
        // The 500 ms delay is longer than the 300 ms animator started above.
        ViewUtils5.postDelayed(500L, new BPEAHandler(Looper.getMainLooper()), new ARunnableS110S0100000_25(this.onDone, 115));
    }
}
