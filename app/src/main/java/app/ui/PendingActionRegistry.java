/*
 * Holds a single process-wide mutable map from page ids to actions to be resumed later; the map is
 * not synchronized.
 */
package app.ui;

import java.util.HashMap;

public final class PendingActionRegistry {
    public static final HashMap<String, ResumableAction> actions = new HashMap<>();
}
