/*
 * Readable value holder typed to a concurrent map from long keys to integer values.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class BoostedUsersCache extends ReadableValueHolder<ConcurrentHashMap<Long, Integer>> {
    public static final int INITIAL_COUNT = 0;
}
