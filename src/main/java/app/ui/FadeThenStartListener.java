/*
 * A start listener on the header's 640 ms animator. When that animator starts, it schedules the
 * given animator to start 320 ms later through the header view, so the two animations overlap
 * instead of running back to back. The other callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;

public final class FadeThenStartListener implements Animator.AnimatorListener {
    public final GameHeaderView this$0;
    public final ValueAnimator $animator;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    public FadeThenStartListener(GameHeaderView gameHeaderView, ValueAnimator valueAnimator) {
        this.this$0 = gameHeaderView;
        this.$animator = valueAnimator;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BitmapUtils3.runDelayed(320L, this.this$0, new AnimatorStarter(this.$animator));
    }
}
