/*
 * Global list that collects card insert strategies; copy-on-write lets readers iterate while
 * others register.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CardInsertListenerRegistry {

    public static final CopyOnWriteArrayList<CardInsertStrategy> listeners = new CopyOnWriteArrayList<>();

    public static final void register(CardInsertStrategy strategy) {
        // There is no duplicate check, so registering the same strategy twice adds it twice.
        listeners.add(strategy);
    }
}
