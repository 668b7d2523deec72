/*
 * Runs the end-of-animation callback chosen by the type given at construction. Types 0 and 1 route
 * to static handlers with empty bodies, and any other type falls back to the adapter's default.
 */
package Y;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ALAdapterS8S0000000_29 extends AnimatorListenerAdapter {
    // Selects which listener behaviour this instance runs.
    public final int type;

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        // Both known types stop here without reaching the default, so a type 0 or 1 listener does
        // nothing when the animation ends.
        switch (this.type) {
            case 0:
                onAnimationEnd$0(this, animator, isReverse);
                return;
            case 1:
                onAnimationEnd$1(this, animator, isReverse);
                return;
            default:
                super.onAnimationEnd(animator, isReverse);
                return;
        }
    }

    public ALAdapterS8S0000000_29(int type) {
        super();
        this.type = type;
    }

    public static final void onAnimationEnd$0(ALAdapterS8S0000000_29 aLAdapterS8S0000000_29, Animator animator, boolean z) {}

    public static final void onAnimationEnd$1(ALAdapterS8S0000000_29 aLAdapterS8S0000000_29, Animator animator, boolean z) {}
}
