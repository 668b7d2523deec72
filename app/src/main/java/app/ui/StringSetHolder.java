package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

// Shared string set; reset() clears it and replaces it with a fresh empty set
public final class StringSetHolder {

    /**
     * Null until the first reset().
     */
    public static Set<String> cache;

    public static void reset() {
        Set<String> old = cache;
        if (old != null) {
            // Clears the set for anyone still holding the old reference.
            old.clear();
        }
        cache = new LinkedHashSet<>();
        cache.clear();
    }
}
