/*
 * Same role as RankingFadeInEndListener, except that at start it shifts liveIconHolder's text by
 * heightPx rather than the whole bottom container. At end, it passes the current text and
 * delayThreshold to playDelayedAction.
 */
package app.ui;

import android.animation.Animator;

public final class RankingFadeOutEndListener extends AnimatorListenerStub {
    public final RankEntranceBaseAnimator presenter;
    public final RankEntranceState fromState;
    public final RankEntranceState toState;

    public RankingFadeOutEndListener(RankEntranceBaseAnimator presenter, RankEntranceState rankEntranceState, RankEntranceState rankEntranceState2) {
        this.presenter = presenter;
        this.fromState = rankEntranceState;
        this.toState = rankEntranceState2;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        ViewUtils2.setVisibility(0, this.presenter.bottomContainer);
        ViewUtils2.setTextTranslationY(this.presenter.liveIconHolder, this.presenter.animationManager.heightPx);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The text is read when the animation ends, so any change made to liveIconHolder during
        // the animation is what gets passed on.
        this.presenter.playDelayedAction(this.fromState, this.toState, this.presenter.liveIconHolder.getText().toString(), this.presenter.delayThreshold);
    }
}
