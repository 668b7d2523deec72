/*
 * An animator listener whose end callback does nothing for kinds 0 and 1 and calls the base
 * adapter's empty end method for any other kind; other callbacks stay inherited.
 */
package Y;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ALAdapterS4S0000000_22 extends AnimatorListenerAdapter {
    public final int kind;

    public ALAdapterS4S0000000_22(int n) {
        super();
        kind = n;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }
}
