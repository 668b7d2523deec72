/*
 * Holds one shared, thread-safe static list of pending card-insert callbacks.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CardInsertTaskRegistry {
    public static final CopyOnWriteArrayList<CardInsertTaskCallback> tasks = new CopyOnWriteArrayList<>();
}
