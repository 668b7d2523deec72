/*
 * Receives gesture results as plain numbers. GestureEventDispatcher calls one method per event
 * type, passing coordinates normalized to the gesture area, per-event scale or rotation changes,
 * and thresholds.
 */
package app.ui;

public interface GestureListener11 {
    void processLongPressEvent(float x, float y);

    void processPanEvent(float x, float y, float deltaX, float deltaY, float threshold);

    void processRotationEvent(float rotation, float threshold);

    void processScaleEvent(float scale, float threshold);

    void processTouchDownEvent(float x, float y, int gestureType);

    void processTouchEvent(float x, float y);

    void processTouchEventWithTouchType(long pointerId, float x, float y, float pressure, float touchSize, int action, int pointerCount);

    void processTouchUpEvent(float x, float y, int gestureType);
}
