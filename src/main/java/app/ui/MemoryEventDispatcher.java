/*
 * Records the dispatch time, then delivers an event on the callback executor to each handler and
 * then each listener.
 */
package app.ui;

import android.os.SystemClock;

/**
 * 内存事件分发器
 */
public final class MemoryEventDispatcher {
    public static long lastDispatchTime;

    public static void dispatch(MemoryEvent event) {
        // Set before checking for receivers, so MemoryMonitor.isWithinCooldown counts this
        // dispatch even when nobody is notified.
        lastDispatchTime = SystemClock.uptimeMillis();

        MemoryEventListener[] memoryListeners;
        synchronized (MemoryEventListeners.lock) {
            // A snapshot taken under the registry lock lets listeners register or unregister
            // during delivery without disturbing the iteration.
            memoryListeners = MemoryEventListeners.listeners.toArray(new MemoryEventListener[0]);
        }

        MemoryEventHandler[] memoryHandlers = GlobalTaskQueue.getHandlers();
        // With no receivers, nothing is posted to the executor.
        if (memoryListeners.length > 0 || memoryHandlers.length > 0) {
            ReliefExecutors.getCallbackExecutor().execute(
                    () -> {
                        for (MemoryEventHandler handler : memoryHandlers) {
                            try {
                                // Handlers always get true as the flag; any throwable from one is
                                // swallowed so the remaining handlers and listeners still run.
                                handler.onEventWithFlag(event, true);
                            } catch (Throwable ignored) {
                            }
                        }
                        for (MemoryEventListener listener : memoryListeners) {
                            try {
                                listener.onEvent(event);
                            } catch (Throwable ignored) {

                            }
                        }
                    });
        }
    }
}
