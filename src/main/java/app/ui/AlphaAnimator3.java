/*
 * A ValueAnimator that keeps its own list of update listeners and registers one internal listener
 * with the base animator only while that list is non-empty. Adding the first listener attaches the
 * internal one, removing the last one detaches it, and removing all clears both the base
 * registrations and the list. The frame interval and frame counter are public state, and
 * setFrameInterval resets the counter whenever it accepts a new interval.
 */
package app.ui;

import Y.AUListenerS267S0100000_34;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class AlphaAnimator3 extends ValueAnimator {
    public int frameInterval = 1;
    public int frameCounter;
    public static final int INITIAL_FRAME_COUNTER = 0;
    public final ArrayList<ValueAnimator.AnimatorUpdateListener> updateListeners = new ArrayList<>();
    public final AUListenerS267S0100000_34 internalUpdateListener = new AUListenerS267S0100000_34(this, 16);

    public final void setFrameInterval(int interval) {
        // Zero or negative intervals are ignored, leaving the previous interval and counter
        // untouched.
        if (interval > 0) {
            this.frameInterval = interval;
            this.frameCounter = 0;
        }
    }

    @Override
    public final void addUpdateListener(ValueAnimator.AnimatorUpdateListener updateListener) {
        // Null is ignored on both add and remove.
        if (updateListener != null) {
            // Only the first real listener attaches the internal one, so this path registers it
            // with the base animator at most once.
            if (this.updateListeners.size() == 0) {
                super.addUpdateListener(this.internalUpdateListener);
            }

            this.updateListeners.add(updateListener);
        }

    }

    @Override
    public final void removeAllUpdateListeners() {
        super.removeAllUpdateListeners();
        this.updateListeners.clear();
    }

    @Override
    public final void removeUpdateListener(ValueAnimator.AnimatorUpdateListener updateListener) {
        if (updateListener != null) {
            // Removing a listener that was never added leaves the list unchanged, but if the list
            // is empty the internal listener is still detached.
            this.updateListeners.remove(updateListener);
            if (this.updateListeners.size() == 0) {
                super.removeUpdateListener(this.internalUpdateListener);
            }

        }
    }

}
