/*
 * Keeps two int-keyed maps of CallbackEntry and picks one by a partition number: 0 selects
 * primaryCallbacks and 1 selects secondaryCallbacks. Both methods are synchronized on the
 * registry, so adds and removes never interleave.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class CallbackRegistry {
    public final Map<Integer, CallbackEntry> primaryCallbacks = new HashMap<>();
    public final Map<Integer, CallbackEntry> secondaryCallbacks = new HashMap<>();

    /**
     * Any other partition value is silently ignored, and removing a key that is absent does
     * nothing; the HashMap casts hold because both fields are created as HashMap.
     */
    public final synchronized void removeCallback(int partition, int key) {
        if (partition == 0) {
            Map<Integer, CallbackEntry> map = this.primaryCallbacks;
            Integer valueOf = key;
            ((HashMap) map).remove(valueOf);
        } else if (partition == 1) {
            Map<Integer, CallbackEntry> map = this.secondaryCallbacks;
            Integer valueOf = key;
            ((HashMap) map).remove(valueOf);
        }
    }

    /**
     * A key already present in the chosen map has its entry replaced.
     */
    public final synchronized void addCallback(int type, int key, CallbackEntry callback) {
        if (type == 0) {
            this.primaryCallbacks.put(key, callback);
        } else if (type == 1) {
            this.secondaryCallbacks.put(key, callback);
        }
    }
}
