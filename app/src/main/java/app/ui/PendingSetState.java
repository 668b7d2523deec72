/*
 * Mutable holder that pairs a boolean flag, which starts false, with a new empty HashSet of string
 * keys.
 */
package app.ui;

import java.util.HashSet;

public final class PendingSetState {
    public boolean flag;
    public final HashSet<String> keys;

    public PendingSetState() {
        this(null);
    }

    /**
     * The argument is never read.
     */
    public PendingSetState(Object ignored) {
        HashSet<String> set = new HashSet<>();
        flag = false;
        keys = set;
    }
}
