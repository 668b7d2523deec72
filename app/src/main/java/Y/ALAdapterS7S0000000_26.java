/*
 * Animator listener whose callbacks, chosen by $t, either return at once or defer to the empty
 * AnimatorListenerAdapter defaults, so no variant takes any action.
 */
package Y;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ALAdapterS7S0000000_26 extends AnimatorListenerAdapter {
    public final int $t;

    public ALAdapterS7S0000000_26(int i) {
        this.$t = i;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // 1 - $t is nonzero for every $t except 1, so $t = 0 (1 - 0 = 1) reaches the super call.
        if (1 - this.$t != 0) {
            super.onAnimationCancel(animator);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (1 - this.$t != 0) {
            super.onAnimationStart(animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.$t) {
            // Variants 0 and 1 intentionally do nothing on end.
            case 0:
                return;
            case 1:
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
