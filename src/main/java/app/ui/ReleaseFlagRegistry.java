/*
 * Shared synchronized map with weak keys, holding one AtomicBoolean flag per cache observer.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReleaseFlagRegistry {
    public static final Map<CacheObserver<?>, AtomicBoolean> releaseFlags = Collections.synchronizedMap(new WeakHashMap<>());
}
