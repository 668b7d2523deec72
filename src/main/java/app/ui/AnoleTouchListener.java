/*
 * Touch callback that receives the render output of the touched card together with the motion
 * event; AnoleTouchCoordinateTracker handles either being null.
 */
package app.ui;

import android.view.MotionEvent;

public interface AnoleTouchListener {
    void onTouch(RenderOutput cardOutput, MotionEvent motionEvent);
}
