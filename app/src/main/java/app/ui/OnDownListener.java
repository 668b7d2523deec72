/*
 * Declares one callback that receives a MotionEvent; PreviewTapListener implements it.
 */
package app.ui;

import android.view.MotionEvent;

public interface OnDownListener {
    void onDown(MotionEvent motionEvent);
}
