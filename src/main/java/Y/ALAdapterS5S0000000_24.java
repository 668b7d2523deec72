/*
 * Stateless animator listener whose kind picks the end action. Kind 0 restarts the ended animator
 * after a 1000 ms start delay. Kind 1 posts an EventParams11 built from two false flags and the
 * default event data. Other kinds run the empty base callback.
 */
package Y;

import X.EventBus2;
import X.EventDataDefaults;
import X.EventParams11;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ALAdapterS5S0000000_24 extends AnimatorListenerAdapter {
    // Selects which listener behaviour this shared adapter runs.
    public final int kind;

    public ALAdapterS5S0000000_24(final int kind) {
        super();
        this.kind = kind;
    }

    public static final void onAnimationEndKind0(ALAdapterS5S0000000_24 adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        // The delay is set on the animator itself, so it stays for each later run. Restarting from
        // the end callback makes the animation loop with a 1000 ms pause until this listener is
        // removed.
        animator.setStartDelay(1000L);
        animator.start();
    }

    public static final void onAnimationEndKind1(ALAdapterS5S0000000_24 adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        EventBus2.post(new EventParams11(false, false, EventDataDefaults.DEFAULT));
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            default:
                super.onAnimationEnd(animator);
                break;
            case 0:
                onAnimationEndKind0(this, animator);
                break;
            case 1:
                onAnimationEndKind1(this, animator);
                break;
        }
    }

    private void callSuperOnAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }
}
