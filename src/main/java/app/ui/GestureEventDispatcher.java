/*
 * Routes each bus message to the listener by its numeric type: 201 down, 202 up, 203 pan, 204 long
 * press, 205 scale, 206 tap, 207 raw touch with pointer data and 208 rotation. Each branch copies
 * the data fields it needs and calls one listener method. A null message, a null listener or an
 * unknown type does nothing.
 */
package app.ui;

public final class GestureEventDispatcher {
    /**
     * May be null; every branch checks it before calling.
     */
    public final GestureListener11 listener;

    public GestureEventDispatcher(GestureListener11 gestureListener11) {
        this.listener = gestureListener11;
    }

    /**
     * For the handled types the message's data must be non-null, because its fields are read
     * before the listener check. The listener is called directly, on the thread that delivers the
     * message.
     */
    public void onEvent(GestureEventMessage gestureEventMessage) {
        if (gestureEventMessage != null) {
            int eventType = gestureEventMessage.eventType;
            GestureEventData gestureEventData = gestureEventMessage.data;
            switch (eventType) {
                case 201:
                    float downX = gestureEventData.x;
                    float downY = gestureEventData.y;
                    // Holds the ordinal of the gesture type that was current when the down was
                    // flushed.
                    int downGestureType = gestureEventData.gestureType;
                    if (this.listener == null) {
                        return;
                    }
                    this.listener.processTouchDownEvent(downX, downY, downGestureType);
                    return;
                case 202:
                    float upX = gestureEventData.x;
                    float upY = gestureEventData.y;
                    int upGestureType = gestureEventData.gestureType;
                    if (this.listener == null) {
                        return;
                    }
                    this.listener.processTouchUpEvent(upX, upY, upGestureType);
                    return;
                case 203:
                    float panX = gestureEventData.x;
                    float panY = gestureEventData.y;
                    // Deltas are per-callback movement as a fraction of the area size, not
                    // positions.
                    float panDeltaX = gestureEventData.deltaX;
                    float panDeltaY = gestureEventData.deltaY;
                    float panThreshold = gestureEventData.threshold;
                    if (this.listener == null) {
                        return;
                    }
                    this.listener.processPanEvent(panX, panY, panDeltaX, panDeltaY, panThreshold);
                    return;
                case 204:
                    float longPressX = gestureEventData.x;
                    float longPressY = gestureEventData.y;
                    if (this.listener == null) {
                        return;
                    }
                    this.listener.processLongPressEvent(longPressX, longPressY);
                    return;
                case 205:
                    // Scale is the change since the previous scale event, not the total for the
                    // pinch.
                    float scale = gestureEventData.scale;
                    float scaleThreshold = gestureEventData.threshold;
                    if (this.listener == null) {
                        return;
                    }
                    this.listener.processScaleEvent(scale, scaleThreshold);
                    return;
                case 206:
                    float tapX = gestureEventData.x;
                    float tapY = gestureEventData.y;
                    if (this.listener == null) {
                        return;
                    }
                    this.listener.processTouchEvent(tapX, tapY);
                    return;
                case 207:
                    // The pointer id identifies one finger across events, and action is the
                    // helper's touch code rather than the raw MotionEvent action.
                    long pointerId = gestureEventData.pointerId;
                    float touchX = gestureEventData.x;
                    float touchY = gestureEventData.y;
                    float pressure = gestureEventData.pressure;
                    float touchSize = gestureEventData.touchSize;
                    int action = gestureEventData.action;
                    int pointerCount = gestureEventData.pointerCount;
                    if (this.listener == null) {
                        return;
                    }
                    this.listener.processTouchEventWithTouchType(pointerId, touchX, touchY, pressure, touchSize, action, pointerCount);
                    return;
                case 208:
                    float rotation = gestureEventData.rotation;
                    float rotationThreshold = gestureEventData.threshold;
                    if (this.listener == null) {
                        return;
                    }
                    this.listener.processRotationEvent(rotation, rotationThreshold);
                default:
                    break;
            }
        }
    }
}
