/*
 * Animator listener bound to a RankEntranceBaseAnimator and two rank states. At start it passes 0
 * (View.VISIBLE) for the host's bottomContainer and alpha 0 for liveIconHolder. At end it calls
 * the host's playDelayedAction with both states, the text now in liveIconHolder and the host's
 * startDelayMs.
 */
package app.ui;

import android.animation.Animator;

public final class AlphaResetListener extends AnimatorListenerStub {
    public final RankEntranceBaseAnimator host;
    public final RankEntranceState newRank;
    public final RankEntranceState previousRank;

    @Override // X.AnimatorListenerStub
    public final void onAnimationStart(Animator animator) {
        ViewUtils2.setVisibility(0, this.host.bottomContainer);
        ViewUtils2.setAlpha(this.host.liveIconHolder, 0.0f);
    }

    @Override // X.AnimatorListenerStub
    public final void onAnimationEnd(Animator animator) {
        RankEntranceBaseAnimator rankEntranceBaseAnimator = this.host;
        RankEntranceState immolateView = this.newRank;
        RankEntranceState immolateView2 = this.previousRank;
        // The text is read when the animation ends, so whatever liveIconHolder holds at that
        // moment is what gets passed on.
        String obj = rankEntranceBaseAnimator.liveIconHolder.getText().toString();
        RankEntranceBaseAnimator rankEntranceBaseAnimator2 = this.host;
        rankEntranceBaseAnimator.playDelayedAction(immolateView, immolateView2, obj, rankEntranceBaseAnimator2.startDelayMs);
    }

    public AlphaResetListener(RankEntranceBaseAnimator rankEntranceBaseAnimator, RankEntranceState immolateView, RankEntranceState immolateView2) {
        this.host = rankEntranceBaseAnimator;
        this.newRank = immolateView;
        this.previousRank = immolateView2;
    }
}
