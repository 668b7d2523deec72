/*
 * Carries one touch sample to an effect engine when the runnable is run. The constructor captures
 * the timestamp, the local and raw coordinates, the touch type and the pointer count. Both paths
 * pass these, in that order, to processTouchEventWithTouchType, and only when the target manager
 * reports isValid. Kind 0 targets an EffectFilterManager and guards the call with ExceptionFilter.
 * Kind 1 targets an EffectManager4, also checks its effectWrapper for null, and has no exception
 * guard.
 */
package app.task;

import app.ui.EffectFilterManager;
import app.ui.EffectManager4;
import app.ui.ExceptionFilter;
import app.ui.TraceLogger;

import com.ss.ttlivestreamer.core.effect.EffectWrapper;

public class TouchEventRunnable implements Runnable {

    /**
     * Selects the task that {@link #run()} executes.
     */
    public final int kind;
    public Object target;

    public long timestamp;
    public float x;
    public float y;
    public float rawX;
    public float rawY;
    public int touchType;
    public int pointerCount;

    public TouchEventRunnable(Object target, long timestamp, float x, float y, float rawX,
                              float rawY, int touchType, int pointerCount,
                              int kind) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
        this.x = x;
        this.y = y;
        this.rawX = rawX;
        this.rawY = rawY;
        this.touchType = touchType;
        this.pointerCount = pointerCount;
    }

    public static final void runProcessTouchEvent(TouchEventRunnable obj) {
        // Fields are copied into locals before tracing starts; the same values are passed on
        // below.
        long timestamp = obj.timestamp;
        float x = obj.x;
        float y = obj.y;
        float rawX = obj.rawX;
        float rawY = obj.rawY;
        int touchType = obj.touchType;
        int pointerCount = obj.pointerCount;

        TraceLogger.begin("FilterManager@d45d.processTouchEventWithTouchType$1");
        try {
            EffectFilterManager manager = (EffectFilterManager) obj.target;
            // When the manager is not valid, the call is skipped and only the trace is recorded.
            if (manager.isValid())
                manager.effectWrapper.processTouchEventWithTouchType(timestamp, x, y, rawX, rawY, touchType, pointerCount);
        } catch (Throwable th) {
            // A handled throwable still closes the trace before returning. One the filter declines
            // is rethrown without TraceLogger.end.
            if (ExceptionFilter.tryHandle(th)) {
                TraceLogger.end(
                        "FilterManager@d45d.processTouchEventWithTouchType$1");
                return;
            }
            throw th;
        }
        TraceLogger.end(
                "FilterManager@d45d.processTouchEventWithTouchType$1");
    }

    public static final void runProcessTouchEventEffect(TouchEventRunnable obj) {
        EffectManager4 manager = (EffectManager4) obj.target;
        long timestamp = obj.timestamp;
        float x = obj.x;
        float y = obj.y;
        float rawX = obj.rawX;
        float rawY = obj.rawY;
        int touchType = obj.touchType;
        int pointerCount = obj.pointerCount;

        TraceLogger.begin(
                "EffectManager@a3e3.processTouchEventWithTouchType$1L");
        if (manager.isValid()) {
            // The wrapper is read into a local once, so the null check and the call see the same
            // reference.
            EffectWrapper wrapper = manager.effectWrapper;
            if (wrapper != null)
                wrapper.processTouchEventWithTouchType(timestamp, x, y, rawX, rawY, touchType, pointerCount);
        }
        TraceLogger.end(
                "EffectManager@a3e3.processTouchEventWithTouchType$1L");
    }

    @Override
    public final void run() {
        // Any other kind does nothing.
        switch (this.kind) {
            case 0:
                runProcessTouchEvent(this);
                return;
            case 1:
                runProcessTouchEventEffect(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
