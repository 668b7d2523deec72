/*
 * Holds a copy-on-write list of FlagAwareView listeners that can be iterated while other threads
 * modify it.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CardListenerRegistry {

    public final CopyOnWriteArrayList<FlagAwareView> listeners = new CopyOnWriteArrayList<>();
}
