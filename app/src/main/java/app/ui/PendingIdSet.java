/*
 * Holds a single static, mutable HashSet of Integer ids shared across the process.
 */
package app.ui;

import java.util.HashSet;

public final class PendingIdSet {
    public static final HashSet<Integer> pendingIds = new HashSet<>();
}
