/*
 * Lazy factory that builds the empty concurrent map from each KeyedListener to its subscribed
 * event names; ListenerRegistry21 creates one in its constructor.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function0;

public final class ListenerMapFactory2 extends Lambda<ConcurrentHashMap<KeyedListener, CopyOnWriteArraySet<String>>> implements Function0<ConcurrentHashMap<KeyedListener, CopyOnWriteArraySet<String>>> {
    public ListenerMapFactory2() {
        super(0);
    }

    public final ConcurrentHashMap<KeyedListener, CopyOnWriteArraySet<String>> invoke() {
        return new ConcurrentHashMap<>();
    }
}
