/*
 * Forwards frame timing from the shared FrameTimer to registered listeners. The first addListener
 * registers this dispatcher with FrameTimer.instance, and the registered flag keeps it from
 * registering twice. On each dispatch it reads the timer's previous frame time by reflection. It
 * then passes that time, with the merge request count, to every listener.
 */
package app.ui;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class ListenerDispatcher5 extends DispatcherBase implements ListenerRegistry22 {
    public final List<TimeCallback> listeners = new ArrayList();
    public boolean registered;

    @Override // app.ui.ListenerRegistry22
    public final void removeListener(FrameListener listener) {
        ((ArrayList) this.listeners).remove(listener);
    }

    @Override // app.ui.ListenerRegistry22
    public final void addListener(FrameListener listener) {
        ((ArrayList) this.listeners).add(listener);
        if (this.registered) {
            return;
        }
        FrameTimer.instance.register(this);
        this.registered = true;
    }

    @Override // app.ui.DispatcherBase
    public final void dispatchTimestamp(long delayNanos, long scheduledFrameTimeNanos, long mergeRequestCount, long currentFrameTimeNanos, boolean useInputCache) {
        this.dispatchPending = false;
        // dispatchPending is cleared before this check, so it resets even when there are no
        // listeners or the input cache is off and nothing is read.
        if (this.listeners.isEmpty() || !useInputCache) {
            return;
        }
        Object result;
        try {
            // The frame timer keeps the previous frame time in a private field
            Field declaredField = FrameTimer.class.getDeclaredField("LJJ");
            declaredField.setAccessible(true);
            result = ((Long) declaredField.get(FrameTimer.instance)).longValue();
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        if (Result2.isSuccess_impl(result)) {
            long prevFrameTimeNanos = ((Number) result).longValue();
            // A stored value of -1 skips every listener for this frame.
            if (prevFrameTimeNanos != -1L) {
                for (TimeCallback listener : this.listeners) {
                    listener.onTimestamp(prevFrameTimeNanos, mergeRequestCount);
                }
            }
        }
    }
}
