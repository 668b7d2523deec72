/*
 * Gesture listener that, on a completed single tap, only sets its owner's singleTapPending flag
 * and reports the event handled; TapDismissView then reads and clears that flag.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TapDismissGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TapDismissView owner;

    public TapDismissGestureListener(TapDismissView owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        this.owner.singleTapPending = true;
        return true;
    }
}
