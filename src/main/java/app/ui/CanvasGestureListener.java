/*
 * Receiver for canvas gestures: taps, long press, drag start, drag move and end, scale and scroll.
 * It is gated by isEnabled and configured through getGestureConfig.
 */
package app.ui;

import com.ss.android.ugc.aweme.canvas.CanvasGestureConfig;

public interface CanvasGestureListener {
    CanvasGestureConfig getGestureConfig();

    boolean isEnabled();

    void onDoubleTap();

    void onDragMove(float f, float f2);

    void onDragStart(float f);

    void onGestureEnd();

    void onLongPress();

    void onScale(float f);

    boolean onScroll(float f, float f2);

    boolean onSingleTap();
}
