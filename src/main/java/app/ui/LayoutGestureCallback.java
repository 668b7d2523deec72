/*
 * Receives grid cell gestures keyed by cell position; LayoutGestureListener forwards events to it
 * and returns its boolean answers.
 */
package app.ui;

import android.view.ScaleGestureDetector;

public interface LayoutGestureCallback {
    boolean onCellLongPressed(ZoomableLayoutView cellView, int position);

    void onCellTapped(int position);

    void onScaleEnd(int position);

    boolean onScaleIntercepted(int position, ScaleGestureDetector scaleGestureDetector);

    void onScaleStart(int position);
}
