/*
 * Passes a reported Throwable to the ExceptionListener in ExceptionListenerHolder, and drops it
 * when no reference is set or its listener has been collected.
 */
package app.ui;

import java.lang.ref.WeakReference;

public final class ExceptionDispatcher implements ExceptionCallback2 {
    @Override
    public final void onException(Throwable throwable) {
        WeakReference<ExceptionListener> ref = ExceptionListenerHolder.exceptionListenerRef;

        if (ref != null) {
            ExceptionListener listener = ref.get();
            if (listener != null) {
                listener.onException(throwable);
            }
        }
    }
}
