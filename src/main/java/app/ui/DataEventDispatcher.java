/*
 * Fans scene start and stop notifications out to a fixed listener list filled once at class load,
 * FirstDispatchListener first. Each call wraps the target in one WeakReference shared by all
 * listeners. An exception from any listener ends the loop and is logged, so listeners after it
 * miss that notification.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class DataEventDispatcher {
    /**
     * Insertion order is delivery order.
     */
    public static final List<DispatchListener> listeners = new ArrayList<>();

    static {
        listeners.add(FirstDispatchListener.INSTANCE);
        listeners.add(SecondDispatchListener.INSTANCE);
    }

    public static void notifyStop(Object listener, LiveSceneType type) {
        try {
            WeakReference<Object> ref = new WeakReference<>(listener);
            for (DispatchListener dispatchListener : listeners) {
                dispatchListener.onStop(ref, type);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    public static void notifyStart(Object listener, LiveSceneType type) {
        try {
            WeakReference<Object> ref = new WeakReference<>(listener);
            for (DispatchListener dispatchListener : listeners) {
                dispatchListener.onStart(ref, type);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }
}
