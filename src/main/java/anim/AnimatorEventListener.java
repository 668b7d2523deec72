/*
 * Animator listener whose end callback branches on an integer tag fixed at construction: tag 1
 * runs the adapter's default end handling, then posts a new EventParams11 built from two false
 * flags and EventDataDefaults.DEFAULT through EventBus2; every other tag only runs the default end
 * handling.
 */
package anim;

import app.ui.EventBus2;
import app.ui.EventDataDefaults;
import app.ui.EventParams11;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorEventListener extends AnimatorListenerAdapter {
    // Selects which of the merged listener behaviours this instance runs
    public final int tag;

    public AnimatorEventListener(int tag) {
        this.tag = tag;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.tag) {
            case 1:
                super.onAnimationEnd(animation);
                EventBus2.post(new EventParams11(false, false, EventDataDefaults.DEFAULT));
                break;
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }
}
