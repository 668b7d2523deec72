/*
 * Animation update listener whose work is chosen by the constructor's int, but every branch of the
 * switch returns at once, so no update changes any state for any $t.
 */
package Y;

import android.animation.ValueAnimator;

public class AUListenerS174S0000000_5 implements ValueAnimator.AnimatorUpdateListener {

    /* selects which of the update bodies runs */
    public final int $t;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.$t) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    public AUListenerS174S0000000_5(int i) {
        this.$t = i;
    }
}
