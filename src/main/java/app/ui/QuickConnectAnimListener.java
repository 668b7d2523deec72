/*
 * Animator listener that steps a quick-connect animation sequence: when one phase ends, it emits
 * the next phase name on the helper's animTypeSubject.
 */
package app.ui;

import android.animation.Animator;

public final class QuickConnectAnimListener implements Animator.AnimatorListener {

    public final LottieView lottieView;
    public final String animType;
    public final QuickConnectLottieHelper helper;

    public QuickConnectAnimListener(LottieView lottieView, QuickConnectLottieHelper helper, String animType) {
        this.lottieView = lottieView;
        this.animType = animType;
        this.helper = helper;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Removing every listener from the view first means this listener runs for one animation
        // only.
        lottieView.removeAllAnimatorListeners();
        Logger26.debug("QuickConnectLottieHelper", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("AnimationEnd， quickConnectAnimType = ").append(animType)));
        // Moves on to the next animation phase
        if (animType.equals("START")) {
            helper.animTypeSubject.onNext("LOADING");
        } else if (animType.equals("LOADING")) {
            helper.animTypeSubject.onNext("END");
        } else if (animType.equals("END")) {
            helper.animTypeSubject.onNext("IDEL");
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {}

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationRepeat(Animator animator) {}

}
