/*
 * Holds a single shared instance and a process-wide, insertion-ordered set of string IDs that
 * starts empty.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PendingGroupIds {
    public static final PendingGroupIds INSTANCE = new PendingGroupIds();
    public static final Set<String> pendingIds = new LinkedHashSet<>();
}
