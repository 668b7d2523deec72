/*
 * Lazy factory that builds the empty concurrent map from each EventListener17 to the set of event
 * names it subscribes to, which GlobalMixEventCenter holds in listenersLazy.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function0;

public final class ListenerMapFactory extends Lambda<ConcurrentHashMap<EventListener17, CopyOnWriteArraySet<String>>> implements Function0<ConcurrentHashMap<EventListener17, CopyOnWriteArraySet<String>>> {
    public ListenerMapFactory() {
        super(0);
    }

    public final ConcurrentHashMap<EventListener17, CopyOnWriteArraySet<String>> invoke() {
        return new ConcurrentHashMap<>();
    }
}
