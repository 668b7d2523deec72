/*
 * Double-tap callback that consumes double taps and confirmed single taps by returning true, and
 * leaves events inside a double-tap gesture unconsumed.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class PetTapListener implements GestureDetector.OnDoubleTapListener {
    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }
}
