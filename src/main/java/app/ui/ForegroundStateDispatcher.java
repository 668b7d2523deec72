/*
 * Forwards a foreground change to every listener of each active ForegroundSession while holding
 * the sessions' shared lock.
 */
package app.ui;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class ForegroundStateDispatcher implements ForegroundCallback {
    public static final AtomicReference<ForegroundStateDispatcher> instance = new AtomicReference<>();

    @Override
    public final void dispatchForeground(boolean isForeground) {
        synchronized (ForegroundSession.lock) {
            // Copying the values gives a snapshot to walk. Inactive sessions are skipped.
            for (ForegroundSession foregroundSession : new ArrayList<>(ForegroundSession.sessions.values())) {
                if (foregroundSession.active.get()) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so listener changes
                    // during dispatch don't disturb the loop.
                    for (ForegroundListener2 listener : (CopyOnWriteArrayList<ForegroundListener2>) (CopyOnWriteArrayList) foregroundSession.listeners) {
                        listener.onForegroundChanged(isForeground);
                    }
                }
            }
        }
    }
}
