/*
 * Passes double taps and confirmed single taps from a GestureDetector to owner.target and reports
 * both as handled.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureDoubleTapForwarder implements GestureDetector.OnDoubleTapListener {
    public final GestureHost owner;

    public GestureDoubleTapForwarder(GestureHost gestureHost) {
        this.owner = gestureHost;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        // Returning false leaves each event inside the double-tap sequence unconsumed by this
        // listener.
        return false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        this.owner.target.onDoubleTap(motionEvent);
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        this.owner.target.onSingleTap();
        return true;
    }
}
