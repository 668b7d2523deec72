/*
 * Drives a bid card's count-down around an extend-time animation, in one of two modes picked at
 * construction. Each Animator callback dispatches to a static $0 or $1 helper. Mode 0 logs the
 * start, cancel and end of the animation under the UsBidCardView tag, with the card's extend-time
 * helper and popup state. At the end it also builds a new count-down config from the stored
 * duration and starts the card's count-down manager with it. Mode 1 only writes a remaining-time
 * value to the card when the animation starts. Both modes cast bidCard to BaseBidCardView.
 */
package app.anim;

import app.ui.AnimationController5;
import app.ui.BaseBidCardView;
import app.ui.CountDownConfig;
import app.ui.CountDownFactory2;
import app.ui.CountDownManager;
import app.ui.Logger3;
import app.ui.StringBuilderUtils;

import android.animation.Animator;
import android.os.SystemClock;

public class ExtendTimeListener implements Animator.AnimatorListener {
    /**
     * Mode 0 multiplies this by 1000 before adding it to the clock, while mode 1 divides it by
     * 1000.
     */
    public long duration;

    // Selects which of the two merged listener behaviours runs.
    public final int mode;

    public Object bidCard;

    public ExtendTimeListener(long duration, BaseBidCardView view, int i) {
        this.mode = i;
        this.bidCard = view;
        this.duration = duration;
    }

    public static final void onAnimationCancel$0(ExtendTimeListener listener, Animator animator) {
        StringBuilder builder = StringBuilderUtils.obtain().append("cancelcallback:extendTimeAnimator: ");
        AnimationController5 helper = ((BaseBidCardView) listener.bidCard).extendTimeHelper;
        // The log text holds the result of calling createAnimator on the extend-time helper, or
        // null when no helper is set, followed by the isPopup flag.
        Logger3.log("UsBidCardView", StringBuilderUtils.release(builder.append(helper != null ? helper.createAnimator() : null).append(", isPopup: ").append(((BaseBidCardView) listener.bidCard).isPopup).append(' ')));
    }

    public static final void onAnimationCancel$1(ExtendTimeListener listener, Animator animator) {
    }

    public static final void onAnimationEnd$0(ExtendTimeListener listener, Animator animator) {
        // The end time is the current elapsedRealtime plus one second more than duration, counted
        // in ms. With duration 10 and a clock of 50000, the deadline passed is 50000 + 11000 =
        // 61000. A null config skips the count-down update but not the log below.
        CountDownConfig config = CountDownFactory2.create(0L, SystemClock.elapsedRealtime() + (listener.duration + 1L) * 1000, 1L, 1L);
        if (config != null) {
            BaseBidCardView bidCard = (BaseBidCardView) listener.bidCard;
            CountDownManager countDownManager = bidCard.getCountDownManager();
            if (countDownManager != null) {
                countDownManager.setConfig(config);
            }
            // getCountDownManager is called again and null-checked on its own, so start is tried
            // after setConfig whatever the first call returned.
            CountDownManager countDownManager2 = bidCard.getCountDownManager();
            if (countDownManager2 != null) {
                CountDownManager.start(countDownManager2);
            }
        }
        StringBuilder builder = StringBuilderUtils.obtain().append("endcallback:extendTimeAnimator: ");
        AnimationController5 helper = ((BaseBidCardView) listener.bidCard).extendTimeHelper;
        Logger3.log("UsBidCardView", StringBuilderUtils.release(builder.append(helper != null ? helper.createAnimator() : null).append(", isPopup: ").append(((BaseBidCardView) listener.bidCard).isPopup).append(' ')));
    }

    public static final void onAnimationEnd$1(ExtendTimeListener listener, Animator animator) {
    }

    public static final void onAnimationRepeat$0(ExtendTimeListener listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(ExtendTimeListener listener, Animator animator) {
    }

    public static final void onAnimationStart$0(ExtendTimeListener listener, Animator animator) {
        StringBuilder builder = StringBuilderUtils.obtain().append("startcallback:extendTimeAnimator: ");
        AnimationController5 helper = ((BaseBidCardView) listener.bidCard).extendTimeHelper;
        Logger3.log("UsBidCardView", StringBuilderUtils.release(builder.append(helper != null ? helper.createAnimator() : null).append(", isPopup: ").append(((BaseBidCardView) listener.bidCard).isPopup).append(' ')));
    }

    /**
     * Integer division then modulo 60 keeps the whole-seconds part below a minute. For example,
     * 75000 gives 75 and then 15, and any value under 1000 gives 0.
     */
    public static final void onAnimationStart$1(ExtendTimeListener listener, Animator animator) {
        ((BaseBidCardView) listener.bidCard).setRemainingTime((listener.duration / 1000) % 60);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Any mode besides 0 and 1 falls through with no action.
        switch (this.mode) {
            case 0:
                onAnimationCancel$0(this, animation);
                break;
            case 1:
                onAnimationCancel$1(this, animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                onAnimationEnd$0(this, animation);
                break;
            case 1:
                onAnimationEnd$1(this, animation);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (this.mode) {
            case 0:
                onAnimationRepeat$0(this, animation);
                break;
            case 1:
                onAnimationRepeat$1(this, animation);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0:
                onAnimationStart$0(this, animation);
                break;
            case 1:
                onAnimationStart$1(this, animation);
                break;
        }
    }
}
