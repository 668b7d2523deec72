/*
 * Receives two tap gestures, a confirmed single tap and a double tap, each with its MotionEvent.
 */
package app.ui;

import android.view.MotionEvent;

/**
 * 手势触发的回调接口。
 */
public interface GestureCallback2 {
    void onSingleTapConfirmed(MotionEvent event);
    void onDoubleTap(MotionEvent event);
}
