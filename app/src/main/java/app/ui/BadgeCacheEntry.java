/*
 * Carries one loaded flag shared between threads; its string form is built from constant values
 * such as zero, null and empty lists, not from any field.
 */
package app.ui;

import java.util.ArrayList;

public final class BadgeCacheEntry {
    /**
     * Volatile, so a write on one thread is seen by readers on other threads without locking.
     */
    public volatile boolean loaded;

    // Builds the description prefix, then throws a NullPointerException.
    @Override
    public final String toString() {
        StringBuilderUtils.create().append("BadgeCacheEntry(userId=").append(0L).append(", cacheKey=").append((String) null)
                .append(", startBadges=").append(new ArrayList().size()).append(", endBadges=")
                .append(new ArrayList().size()).append(", refCount=");
        throw null;
    }
}
