/*
 * Process-wide mutable state: a boxed Long that starts null, a counter starting at 0 and an
 * insertion-ordered key set.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SeenKeyRegistry {
    public static Long lastSeen;
    public static int count;
    public static final Set<String> keys = new LinkedHashSet<>();
}
