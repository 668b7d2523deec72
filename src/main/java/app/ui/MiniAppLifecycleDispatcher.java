/*
 * Pauses or resumes the heartbeat session registered for the current mini-app client key. Both
 * paths do the same lookup: the key must be non-null and accepted by StreamTypeChecker. A key with
 * no session in the registry makes the call a no-op.
 */
package app.ui;

@StrategyMarker
public final class MiniAppLifecycleDispatcher {

    /**
     * Shared static registry; this class only reads its sessions map, which is keyed by client
     * key.
     */
    public static final LazyRegistry registry = new LazyRegistry(0);

    public static final void onPageHide() {
        String clientKey = MinisRecentInstances.getCurrentClientKey();
        if (clientKey != null && StreamTypeChecker.isSupported(clientKey)) {
            HeartbeatSession session = registry.sessions.get(clientKey);
            if (session != null) {
                session.pause();
            }
        }
    }

    public static final void onPageShow() {
        String clientKey = MinisRecentInstances.getCurrentClientKey();
        if (clientKey != null && StreamTypeChecker.isSupported(clientKey)) {
            HeartbeatSession session = registry.sessions.get(clientKey);
            if (session != null) {
                session.resume();
            }
        }
    }
}
