/*
 * A start listener that is attached to each per-child animator of the header entrance. When that
 * animator starts, it hands a NextAnimatorStarter to BitmapUtils3.runDelayed with a 48 ms delay,
 * built from the shared list and this animator's index. The other callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;

import java.util.ArrayList;

public final class ChildSlideStartListener implements Animator.AnimatorListener {
    public final GameHeaderView this$0;
    /**
     * This is the same list instance the builder fills. It is read only when an animator starts,
     * and by then the list is complete.
     */
    public final ArrayList $animators;
    public final int $index;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    public ChildSlideStartListener(GameHeaderView gameHeaderView, ArrayList arrayList, int i) {
        this.this$0 = gameHeaderView;
        this.$animators = arrayList;
        this.$index = i;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BitmapUtils3.runDelayed(48L, this.this$0, new NextAnimatorStarter(this.$animators, this.$index));
    }
}
