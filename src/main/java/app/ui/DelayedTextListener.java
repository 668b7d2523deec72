/*
 * Animator listener for RankChangeCardView's same-type fade-in. At start it passes 0
 * (View.VISIBLE) for bottomContainer and alpha 0 for liveIconHolder. At end it calls
 * animateTextOnce with both rank states and the text liveIconHolder holds at that moment, which
 * starts the one-time marquee.
 */
package app.ui;

import android.animation.Animator;

public final class DelayedTextListener extends AnimatorListenerStub {
    public final RankChangeCardView host;
    public final RankEntranceState newRank;
    public final RankEntranceState previousRank;

    @Override // X.AnimatorListenerStub
    public final void onAnimationStart(Animator animator) {
        ViewUtils2.setVisibility(0, this.host.bottomContainer);
        ViewUtils2.setAlpha(this.host.liveIconHolder, 0.0f);
    }

    @Override // X.AnimatorListenerStub
    public final void onAnimationEnd(Animator animator) {
        this.host.animateTextOnce(this.newRank, this.previousRank, this.host.liveIconHolder.getText().toString());
    }

    public DelayedTextListener(RankChangeCardView rankChangeCardView, RankEntranceState immolateView, RankEntranceState immolateView2) {
        this.host = rankChangeCardView;
        this.newRank = immolateView;
        this.previousRank = immolateView2;
    }
}
