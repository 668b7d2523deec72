/*
 * Animation listener that ignores the start and, when the animation ends, reports success to the
 * card's auto-enter callback. It does this only while an auto-enter is pending and a callback is
 * set.
 */
package app.ui;

public final class AnimationEndListener2 implements AnimationListener {
    public final LiveBottomTipsWidget card;

    @Override
    public final void onStart() {
    }

    public AnimationEndListener2(LiveBottomTipsWidget liveBottomTipsWidget) {
        this.card = liveBottomTipsWidget;
    }

    @Override
    public final void onEnd() {
        GuideActionCallback guideActionCallback;
        if (this.card.autoEnterPending && (guideActionCallback = this.card.autoEnterListener) != null) {
            guideActionCallback.onSuccess();
        }
    }
}
