/*
 * Tracks a touch sequence for edge gestures. update keeps a private copy of each incoming event,
 * records the pressures and fills the inherited pointer-span fields, and clear releases the copies
 * and resets both flags. Callers should call clear when a sequence ends so that the obtained
 * events are recycled. The host passed in is kept as the callback.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;

/**
 * 边缘手势识别器
 */
public final class EdgeGestureDetector extends EdgeGestureBase {
    public final GestureHostCallback callback;
    public boolean tracking;

    public EdgeGestureDetector(Context context, GestureHost2 host) {
        super(context);
        callback = host;
    }

    /**
     * Recycles each held copy once and nulls its field, so a second clear or a later update never
     * recycles the same event twice.
     */
    public final void clear() {
        MotionEvent prevEvent = previousEvent;
        if (prevEvent != null) {
            prevEvent.recycle();
            previousEvent = null;
        }
        MotionEvent currEvent = currentEvent;
        if (currEvent != null) {
            currEvent.recycle();
            currentEvent = null;
        }
        active = false;
        tracking = false;
    }

    public final void update(MotionEvent event) {
        MotionEvent prevEvent = previousEvent;
        MotionEvent currEvent = currentEvent;
        // The old copy is recycled before it is replaced, since MotionEvent.obtain draws from a
        // shared pool and each copy must be recycled exactly once.
        if (currEvent != null) {
            currEvent.recycle();
            currentEvent = null;
        }

        // A copy is needed because the caller may recycle or reuse the passed event after
        // dispatch.
        currentEvent = MotionEvent.obtain(event);
        if (prevEvent != null) {
            event.getEventTime();
            prevEvent.getEventTime();
            // Pressure is read at the action index, the pointer that caused the action; for a
            // plain move this index is 0.
            previousPressure = prevEvent.getPressure(prevEvent.getActionIndex());
        }

        currentPressure = event.getPressure(event.getActionIndex());
        MotionEvent lastEvent = previousEvent;
        int count = 0;
        float secondX = 0.0F;
        float secondY = 0.0F;
        float x1;
        float y1;
        // With no previous event, both first-pointer coordinates start at 0.
        if (lastEvent != null) {
            x1 = lastEvent.getX(0);
            y1 = lastEvent.getY(0);
        } else {
            x1 = 0.0F;
            y1 = 0.0F;
        }

        if (lastEvent != null && lastEvent.getPointerCount() >= 2) {
            secondX = lastEvent.getX(1);
            secondY = lastEvent.getY(1);
        }

        // Example: previous pointers at (100,200) and (300,260) give deltaX 200 and deltaY 60;
        // with one previous pointer the span is measured to the origin.
        deltaX = secondX - x1;
        deltaY = secondY - y1;
        float x2 = event.getX(0);
        float y2 = event.getY(0);
        // When the current event has one pointer, secondX and secondY keep the previous event's
        // second-pointer values.
        if (event.getPointerCount() >= 2) {
            secondX = event.getX(1);
            secondY = event.getY(1);
        }

        secondDeltaX = secondX - x2;
        secondDeltaY = secondY - y2;
        int pointerCount = event.getPointerCount();
        int pointer = (event.getAction() & 255) == 6 ? event.getActionIndex() : -1;

        for(; count < pointerCount; ++count) {
            if (pointer != count) {
                event.getX(count);
                event.getY(count);
            }
        }
    }
}
