/*
 * Forwards an animator's end event to one of two owners chosen by kind: kind 0 passes the holder's
 * int to BulletinIndexCallback.onPageChanged, and kind 1 passes it to
 * MarqueeCallback.onCycleCompleted. Any other kind falls back to the stub's default
 * onAnimationEnd.
 */
package app.ui;

import android.animation.Animator;

public class AnimEndListener2 extends AnimatorListenerStub {
    // Selects which owner type this listener notifies.
    public final int kind;
    public Object owner;

    public Object holder;

    public AnimEndListener2(Object owner, Object holder, int kind) {
        this.kind = kind;
        this.owner = owner;

        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0: {
                ((BulletinIndexCallback) owner).onPageChanged(((IntHolder) holder).element);
                return;
            }
            case 1: {
                ((MarqueeCallback) owner).onCycleCompleted(((IntHolder) holder).element);
                return;
            }
        }
        super.onAnimationEnd(animator);
    }
}
