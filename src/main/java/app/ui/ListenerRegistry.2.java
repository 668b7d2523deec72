/*
 * One static copy-on-write list of objects that can be iterated while others modify it.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

/* Shared registry list */
public final class ListenerRegistry {

    public static final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
}
