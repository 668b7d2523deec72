/*
 * A start listener on the 320 ms text-fade animator. When that animator starts, it schedules a
 * HeaderChildrenAnimationStarter to run 80 ms later through the header view. That starter readies
 * the props children and starts the first animator in the shared list. The other callbacks do
 * nothing.
 */
package app.ui;

import android.animation.Animator;

import java.util.ArrayList;

public final class HeaderAnimationListener implements Animator.AnimatorListener {
    public final GameHeaderView this$0;
    public final ArrayList $animators;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    public HeaderAnimationListener(GameHeaderView gameHeaderView, ArrayList arrayList) {
        this.this$0 = gameHeaderView;
        this.$animators = arrayList;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BitmapUtils3.runDelayed(80L, this.this$0, new HeaderChildrenAnimationStarter(this.this$0, this.$animators));
    }
}
