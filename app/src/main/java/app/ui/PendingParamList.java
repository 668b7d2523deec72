/*
 * Holds a copy-on-write list of pending string-keyed parameter pairs, kept in the order they are
 * added.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

public final class PendingParamList {
    public final CopyOnWriteArrayList<Pair<String, Object>> pendingParams = new CopyOnWriteArrayList<>();
}
