/*
 * Per-instance registry that maps each KeyedListener to the event names it wants, plus a callback
 * set run after every notification. notifyRegistry posts a NotifyRegistryAction to the main
 * thread, which reads the same map, so additions and removals from any thread apply to later
 * notifications. Unlike GlobalMixEventCenter, it keeps no counts and registers nothing with an
 * event bus.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry21 {
    public final LazyValue listenerMap;
    /**
     * Lazy set of GlobalEventCallback run after each notification, built by ListenerSetFactory2.
     */
    public final LazyValue callbacksLazy;

    public ListenerRegistry21() {
        LazyValue lazyValueCreate;
        LazyValue lazyValueCreate2;
        lazyValueCreate = LazyFactory2.create(new ListenerMapFactory2());
        this.listenerMap = lazyValueCreate;
        lazyValueCreate2 = LazyFactory2.create(new ListenerSetFactory2());
        this.callbacksLazy = lazyValueCreate2;
    }

    public final ConcurrentHashMap<KeyedListener, CopyOnWriteArraySet<String>> getListenerMap() {
        return (ConcurrentHashMap) this.listenerMap.getValue();
    }

    /**
     * Notification is asynchronous: listeners run later on the main thread, not inside this call.
     */
    public final void notifyRegistry(Object obj, String str) {
        ThreadUtils.runOnMainThread(new NotifyRegistryAction(this, str, obj));
    }

    public final void addListener(String eventName, KeyedListener listener) {
        ConcurrentHashMap<KeyedListener, CopyOnWriteArraySet<String>> listenerMap = getListenerMap();
        // get followed by putIfAbsent keeps one set per listener even when two threads add at
        // once, and adding a name already present changes nothing.
        CopyOnWriteArraySet<String> copyOnWriteArraySet = listenerMap.get(listener);
        if (copyOnWriteArraySet == null) {
            copyOnWriteArraySet = new CopyOnWriteArraySet<>();
            CopyOnWriteArraySet<String> existing = listenerMap.putIfAbsent(listener, copyOnWriteArraySet);
            if (existing != null) {
                copyOnWriteArraySet = existing;
            }
        }
        copyOnWriteArraySet.add(eventName);
    }

    public final void removeEventName(String eventName, KeyedListener listener) {
        CopyOnWriteArraySet<String> copyOnWriteArraySet = getListenerMap().get(listener);
        // The listener is dropped entirely once its last name is removed; with names {a, b},
        // removing a keeps the entry and then removing b drops it.
        if (copyOnWriteArraySet != null && copyOnWriteArraySet.remove(eventName) && copyOnWriteArraySet.isEmpty()) {
            getListenerMap().remove(listener);
        }
    }

    public final void removeListener(KeyedListener listener) {
        // Removes all of the listener's names at once, whatever they are.
        getListenerMap().remove(listener);
    }
}
