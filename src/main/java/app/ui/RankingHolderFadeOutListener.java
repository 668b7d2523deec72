/*
 * Mirrors RankingHolderEndListener, but at start it shifts only liveIconHolder's text by heightPx,
 * not the bottom container. At end it calls animateTextOnce with the text as it reads at that
 * moment.
 */
package app.ui;

import android.animation.Animator;

public final class RankingHolderFadeOutListener extends AnimatorListenerStub {
    public final RankChangeCardView holder;
    public final RankEntranceState fromState;
    public final RankEntranceState toState;

    public RankingHolderFadeOutListener(RankChangeCardView holder, RankEntranceState rankEntranceState, RankEntranceState rankEntranceState2) {
        this.holder = holder;
        this.fromState = rankEntranceState;
        this.toState = rankEntranceState2;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        ViewUtils2.setVisibility(0, this.holder.bottomContainer);
        ViewUtils2.setTextTranslationY(this.holder.liveIconHolder, this.holder.animationManager.heightPx);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.holder.animateTextOnce(this.fromState, this.toState, this.holder.liveIconHolder.getText().toString());
    }
}
