/*
 * Holds parallel lists of pending keys and values, plus a flag marking whether work is pending.
 * The lists start empty and the flag starts false.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public class PendingQueue {

    public final List<String> pendingKeys;
    public final List<String> pendingValues;
    public boolean pending;

    public PendingQueue(int ignored) {
        ArrayList<String> keys = new ArrayList();
        ArrayList<String> values = new ArrayList();
        this.pendingKeys = keys;
        this.pendingValues = values;
        this.pending = false;
    }
}
