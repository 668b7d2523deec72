/*
 * Callbacks for a pan's start, each move with two floats, and its end.
 */
package app.ui;

import qon.GestureEvent;

public interface PanListener {
    void onPan(GestureEvent gestureEvent, float f, float f2);

    boolean onPanBegin(GestureEvent gestureEvent);

    void onPanEnd(GestureEvent gestureEvent);
}
