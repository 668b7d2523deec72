/*
 * It also sets the inherited enabled flag to true on start and false on stop. Listeners are
 * visited in their insertion order in the shared ArrayList.
 */
package app.ui;

// Forwards trace start and stop to every registered listener.
public final class ListenerDispatcher4 extends TraceListenerBase {

    @Override
    public final void onTraceStart(final String eventName) {
        enabled = true;
        // Changing the listener list during this loop throws ConcurrentModificationException.
        for (final ScopeListener3 listener : ListenerRegistry17.listeners) {
            listener.onStart();
        }
    }

    @Override
    public final void onTraceStop(final long beginTime, final long endTime, final long cpuTime, final long frameTime, final boolean isValid) {
        enabled = false;
        for (final ScopeListener3 listener : ListenerRegistry17.listeners) {
            listener.onReset();
        }
    }
}
