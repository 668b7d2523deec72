/*
 * Switches an animation view into a looping phase. When the current animation ends, the listener
 * logs the repeat range, limits progress to that range, sets the repeat count to -1, swaps its own
 * listener for a CompleteAnimListener and plays again. On cancel it syncs the handler through
 * LottieAnimationHelper instead, and on start it only logs.
 */
package app.ui;

import android.animation.Animator;

import X._154m;

public final class RepeatAnimationListener2 extends AnimationListenerBase {
    public final EmojiAsset spec;
    public final _154m animationView;
    public final AnimationHandler3 handler;

    public RepeatAnimationListener2(EmojiAsset spec, _154m animationView,
                                     AnimationHandler3 handler) {
        this.spec = spec;
        this.animationView = animationView;
        this.handler = handler;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        GeniusDefaults.log("handleAnimation update onAnimationCancel");
        LottieAnimationHelper.sync(handler, animationView);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LazyValue logger = GeniusDefaults.logger;
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("handleAnimation update onAnimationEnd repeatProgress:");
        sb.append((Object) spec.repeatInfo.progressRange);
        String content = StringBuilderUtils.build(sb);
        GeniusDefaults.log(content);
        // The first and second values of progressRange become the minimum and maximum progress.
        // For example, a range of (0.4, 0.8) replays only that part of the animation.
        animationView.setMinAndMaxProgress(
            ((Number)spec.repeatInfo.progressRange.getFirst()).floatValue(),
            ((Number)spec.repeatInfo.progressRange.getSecond()).floatValue()
        );
        // A count of -1 matches ValueAnimator.INFINITE.
        animationView.setRepeatCount(-1);
        // Removing the old listeners keeps this listener from restarting the loop each time it
        // ends. Afterwards only the CompleteAnimListener added next is attached, and it runs the
        // sync once the looped playback ends or is cancelled.
        animationView.removeAllAnimatorListeners();
        animationView.addAnimatorListener(new CompleteAnimListener(handler, animationView));
        // Loop the repeat range with the drawable made visible again.
        animationView.getDrawable().setVisible(true, false);
        animationView.playAnimation();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        GeniusDefaults.log("handleAnimation update onAnimationStart");
    }
}
