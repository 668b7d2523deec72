/*
 * Holds two concurrent tables: sets of handler registrations keyed by name, and a set of names.
 * Each plain-typed field points at the same object as the concurrent field above it.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ListenerRegistry {
    public final ConcurrentHashMap<String, Set<HandlerRegistration>> handlerMap = new ConcurrentHashMap<>();
    public final Map<String, Set<HandlerRegistration>> handlers = handlerMap;
    public final Set<String> nameSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final Set<String> names = nameSet;
}
