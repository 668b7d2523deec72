/*
 * Receives raw touch events for a photo view and a call that resets its state.
 */
package app.ui;

import android.view.MotionEvent;

public interface PhotoTouchCallback {
    void onTouchEvent(MotionEvent event);

    void reset();
}
