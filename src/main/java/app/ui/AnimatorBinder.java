/*
 * Attaches a lifecycle listener and an update listener to one animator. Both share an IntRef
 * counter and a LongRef lastTime, and the lifecycle listener also gets startTime, the tag and the
 * flag. Both timestamps start at -1.
 */
package app.ui;

import Y.AUListenerS191S0200000_1;

import android.animation.ValueAnimator;

public final class AnimatorBinder {
    public static final void attachAnimationTracker(ValueAnimator animator, String tag, boolean flag) {
        IntRef counter = new IntRef();
        LongRef startTime = new LongRef();
        startTime.element = -1;
        LongRef lastTime = new LongRef();
        lastTime.element = -1;
        // The same counter and lastTime objects are handed to both listeners, so updates seen by
        // one are visible to the other.
        animator.addListener(new AnimatorTrackerListener(counter, startTime, animator, tag, lastTime, flag));
        animator.addUpdateListener(new AUListenerS191S0200000_1(lastTime, counter, 7));
    }
}
