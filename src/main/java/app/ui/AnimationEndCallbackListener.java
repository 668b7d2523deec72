/*
 * Animator listener that, when an animation ends, sets the card manager to a fixed progress value
 * and then runs an optional callback.
 */
package app.ui;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationEndCallbackListener extends AnimationListenerBase {
    public final ExtraCardManager cardController;
    public final float targetProgress;
    public final Function0<Unit> onEnd;

    public AnimationEndCallbackListener(ExtraCardManager cardExtendManager, float targetProgress, Function0<Unit> endCallback) {
        this.cardController = cardExtendManager;
        this.targetProgress = targetProgress;
        this.onEnd = endCallback;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Progress is applied before the callback runs, so the card is already at its final
        // position when the callback sees it; a null callback is skipped.
        this.cardController.applyProgress(this.targetProgress);
        Function0<Unit> function0 = this.onEnd;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
