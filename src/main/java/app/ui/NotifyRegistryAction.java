/*
 * Main-thread step posted by ListenerRegistry21.notifyRegistry that calls onRegistryEvent on each
 * listener whose name set contains the event name, then runs every callback in the registry's
 * callback set.
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotifyRegistryAction extends Lambda implements Function0<Unit> {
    public final Object data;
    public final ListenerRegistry21 registry;
    public final String eventName;

    public NotifyRegistryAction(ListenerRegistry21 p0, String p1, Object p2) {
        super(0);
        this.registry = p0;
        this.eventName = p1;
        this.data = p2;
    }

    public final Unit invoke() {
        for (Map.Entry<KeyedListener, CopyOnWriteArraySet<String>> entry : this.registry.getListenerMap().entrySet()) {
            // The data is passed unchanged and matching uses the exact name, so a listener on
            // {open} gets "open" but not "close".
            if (entry.getValue().contains(this.eventName)) {
                entry.getKey().onRegistryEvent(this.data, this.eventName);
            }
        }
        // Callbacks run once per notification even when no listener matched.
        Iterator it = ((CopyOnWriteArraySet) this.registry.callbacksLazy.getValue()).iterator();
        while (it.hasNext()) {
            ((GlobalEventCallback) it.next()).onEvent();
        }
        return Unit.INSTANCE;
    }
}
