/*
 * Holds a static last-query string and a process-wide key set whose single calls are synchronized;
 * iterating the set requires locking it.
 */
package app.ui;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ExploreQueryCache {
    public static String lastQueryKey;
    public static final Set<String> queryKeys;

    static {
        Object previous = lastQueryKey;
        queryKeys = Collections.synchronizedSet(new HashSet<>());
    }
}
