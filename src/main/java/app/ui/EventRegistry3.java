/*
 * Holds handler registrations grouped by event name, plus a set of event names, both concurrent.
 * Each also has a second field pointing at the same object.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class EventRegistry3 {
    public final ConcurrentHashMap<String, Set<HandlerRegistration2>> listenersByName = new ConcurrentHashMap<>();
    public final Map<String, Set<HandlerRegistration2>> listenerMap = listenersByName;
    public final Set<String> eventNames = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final Set<String> eventNameSet = eventNames;
}
