/*
 * Fling callback that receives a MotionEvent and two float values and returns a boolean.
 */
package app.ui;

import android.view.MotionEvent;

public interface ScrollGestureListener {
    boolean onFling(final MotionEvent p0, final float p1, final float p2);
}
