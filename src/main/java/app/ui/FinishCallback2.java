/*
 * Adapts one animation-finish listener to two unrelated callbacks: the constructor stores an
 * integer kind and an untyped target, and onFinish dispatches on kind to a static handler that
 * casts target to the type it expects, so a mismatched pair fails with a ClassCastException only
 * at callback time.
 */
package app.ui;

public class FinishCallback2 implements LottieAnimationListener {
    // Selects which callback body onFinish runs.
    public final int kind;
    public Object target;

    public FinishCallback2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public static final void onFinishPlayLottie(FinishCallback2 cb, boolean isFinished) {
        if (isFinished) {
            ((LottieLoadingView) cb.target).playAnimation();
        }
    }

    public static final void onFinishStartMatch(FinishCallback2 cb, boolean isFinished) {
        if (isFinished) {
            AnimationStateStore.setState(AnimationEvent3.START_ANIMATION, true);
        } else {
            EventTracker9.logEvent("match_in_progress");
            ((MatchStartAnimation) cb.target).finishShow();
            AnimationStateStore.setState(AnimationEvent3.START_ANIMATION, false);
        }
    }

    @Override // app.ui.LottieAnimationListener
    public final void onFinish(boolean isFinished) {
        switch (this.kind) {
            case 0:
                onFinishPlayLottie(this, isFinished);
                return;
            case 1:
                onFinishStartMatch(this, isFinished);
                return;
            default:
                return;
        }
    }
}
