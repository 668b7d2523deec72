/*
 * Base for trace-scoped registries that share one static listener list. On reset an instance
 * clears its subclass's LinkedHashMap, and onStart does nothing.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class ListenerRegistry17<T> implements ScopeListener3 {

    public static boolean registered;
    public static final ListenerLock lock = new ListenerLock();
    /**
     * Shared by every instance; ListenerDispatcher4 iterates it on trace start and stop.
     */
    public static final List<ScopeListener3> listeners = new ArrayList<ScopeListener3>();
    public boolean active;

    // Clears the map held by the concrete subclass.
    @Override
    public final void onReset() {
        ((LinkedHashMap) ((MapListenerRegistry) this).registry).clear();
    }

    /**
     * Nothing is prepared at trace start; only reset has an effect.
     */
    @Override
    public final void onStart() {
    }
}
