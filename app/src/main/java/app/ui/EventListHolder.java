/*
 * Holds one static copy-on-write list, created at class initialization and shared by all callers.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventListHolder {

    public static final CopyOnWriteArrayList<Object> listeners;

    static {
        Object initial = EventListHolder.listeners;
        new CopyOnWriteArrayList<>();
        listeners = new CopyOnWriteArrayList<>();
    }
}
