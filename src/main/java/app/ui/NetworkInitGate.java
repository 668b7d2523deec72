/*
 * One-shot gate that callers block on until it is released. All waiters share one monitor stored
 * under the key NetworkInit. release notifies that monitor, clears the map and sets released for
 * good. The constructor arranges two releases: one on a lifecycle exit through GateExitListener,
 * and one after 5000 ms through GateTimeoutTask.
 */
package app.ui;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NetworkInitGate {
    public static volatile NetworkInitGate instance;
    public final Map<String, Object> waiters;
    public volatile boolean released;

    public NetworkInitGate() {
        this.waiters = new ConcurrentHashMap<>();
        this.released = false;
        LifecycleDispatcher.INSTANCE.addListener(new GateExitListener(this));
        DelayedExecutor.postDelayed(5000L, new GateTimeoutTask(this));
    }

    public static NetworkInitGate getInstance() {
        if (instance == null) {
            synchronized (NetworkInitGate.class) {
                if (instance == null) {
                    instance = new NetworkInitGate();
                }
            }
        }
        return instance;
    }

    public final void await(long timeoutMs) {
        // A timeout of 0 is allowed and, following Object.wait, waits until notified with no time
        // limit.
        if (timeoutMs < 0) {
            throw new IllegalArgumentException("timeout must be non-negative");
        }
        if (this.released) {
            return;
        }
        Object waiter;
        // Get-or-create runs under the same lock as release, so concurrent waiters share one
        // monitor object.
        synchronized (this.waiters) {
            waiter = this.waiters.get("NetworkInit");
            if (waiter == null) {
                waiter = new Object();
                this.waiters.put("NetworkInit", waiter);
            }
        }
        try {
            synchronized (waiter) {
                if (!this.released) {
                    waiter.wait(timeoutMs);
                }
            }
        } catch (Throwable e) {
        }
    }

    public final void release() {
        if (this.released) {
            return;
        }
        synchronized (this.waiters) {
            // Checked again under the lock, so only the first of several concurrent release calls
            // notifies.
            if (this.released) {
                return;
            }
            Collection<Object> values = this.waiters.values();
            for (Object obj : values) {
                try {
                    synchronized (obj) {
                        obj.notifyAll();
                    }
                } catch (Throwable e) {
                }
            }
            this.waiters.clear();
            this.released = true;
        }
    }
}
