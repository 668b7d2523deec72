/*
 * Collects host listeners in a copy-on-write set: null listeners are dropped, duplicates are not
 * added twice, and iteration during an add sees a fixed snapshot.
 */
package app.ui;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry27 implements ListenerHost {
    public static ListenerRegistry27 INSTANCE;
    public final Set<HostListener> listeners = new CopyOnWriteArraySet<>();

    @Override
    public final void addListener(HostListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }

    }
}
