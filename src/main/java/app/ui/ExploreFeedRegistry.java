/*
 * Process-wide registry holding a shared instance, two synchronized sets of recorded string keys
 * and numeric ids, and the defaults singleton; iterating a set requires locking it.
 */
package app.ui;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ExploreFeedRegistry {
    public static final ExploreFeedRegistry INSTANCE = new ExploreFeedRegistry();
    public static final Set<String> recordedKeys = Collections.synchronizedSet(new HashSet<>());
    public static final Set<Long> recordedIds = Collections.synchronizedSet(new HashSet<>());
    public static final ExploreFeedDefaults defaults = ExploreFeedDefaults.INSTANCE;
}
