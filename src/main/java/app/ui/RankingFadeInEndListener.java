/*
 * Brackets a fade animation of RankEntranceBaseAnimator. At start, it shows the bottom container
 * shifted heightPx down. At end, it hands the current liveIconHolder text and delayThreshold to
 * playDelayedAction.
 */
package app.ui;

import android.animation.Animator;

public final class RankingFadeInEndListener extends AnimatorListenerStub {
    public final RankEntranceBaseAnimator presenter;
    public final RankEntranceState fromState;
    public final RankEntranceState toState;

    public RankingFadeInEndListener(RankEntranceBaseAnimator presenter, RankEntranceState rankEntranceState, RankEntranceState rankEntranceState2) {
        this.presenter = presenter;
        this.fromState = rankEntranceState;
        this.toState = rankEntranceState2;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Translation is set at the same moment as visibility, so the container never appears at
        // its resting position before moving.
        ViewUtils2.setVisibility(0, this.presenter.bottomContainer);
        ViewUtils2.setTranslationY(this.presenter.bottomContainer, this.presenter.animationManager.heightPx);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.presenter.playDelayedAction(this.fromState, this.toState, this.presenter.liveIconHolder.getText().toString(), this.presenter.delayThreshold);
    }
}
