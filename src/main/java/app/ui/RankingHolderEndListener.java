/*
 * Listener for a RankChangeCardView animation. At start it shows the bottom container moved
 * heightPx down. At end it calls animateTextOnce with the current liveIconHolder text, with no
 * delay threshold, unlike the RankEntranceBaseAnimator listeners.
 */
package app.ui;

import android.animation.Animator;

public final class RankingHolderEndListener extends AnimatorListenerStub {
    public final RankChangeCardView holder;
    public final RankEntranceState fromState;
    public final RankEntranceState toState;

    public RankingHolderEndListener(RankChangeCardView holder, RankEntranceState rankEntranceState, RankEntranceState rankEntranceState2) {
        this.holder = holder;
        this.fromState = rankEntranceState;
        this.toState = rankEntranceState2;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        ViewUtils2.setVisibility(0, this.holder.bottomContainer);
        ViewUtils2.setTranslationY(this.holder.bottomContainer, this.holder.animationManager.heightPx);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.holder.animateTextOnce(this.fromState, this.toState, this.holder.liveIconHolder.getText().toString());
    }
}
