/*
 * A process-wide gate, switched on by a feature flag, that lets one thread at a time own the
 * session. acquire blocks other threads until release is called. The first release also sets
 * released, after which every acquire and release returns at once.
 */
package app.ui;

public final class PlayerIdGate {
    public static final PlayerIdGate INSTANCE = new PlayerIdGate();
    public volatile Long sessionId;
    public final Object lock = new Object();
    public boolean released = false;

    public static PlayerIdGate getInstance() {
        return INSTANCE;
    }

    public final void acquire() {
        if (released) {
            return;
        }
        Boolean enabled = (Boolean) FeatureFlags122.sessionLockEnabled.getValue();
        if (!enabled) {
            return;
        }
        long id = ViewUtils5.currentThread().getId();
        synchronized (lock) {
            // Wait while another thread holds the gate, re-checking every two seconds
            while (sessionId != null && sessionId.longValue() != id) {
                try {
                    // Interrupts are swallowed, so an interrupted thread keeps waiting; a
                    // two-second timeout only leads to another check, never to a takeover.
                    lock.wait(2000);
                } catch (InterruptedException ignored) {
                }
            }
            // The holding thread may call acquire again without waiting; it just writes its own id
            // back.
            sessionId = id;
        }
    }

    public final void release() {
        if (released) {
            return;
        }
        Boolean enabled = (Boolean) FeatureFlags122.sessionLockEnabled.getValue();
        if (!enabled) {
            return;
        }
        synchronized (lock) {
            sessionId = null;
            lock.notifyAll();
            released = true;
        }
    }
}
