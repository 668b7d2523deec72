/*
 * Shared synchronized map with weak keys, from each cache observer to its map of
 * TraceableObservers.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class ObserverRegistry3 {
    public static final Map<CacheObserver<?>, Map<?, TraceableObserver<?>>> observerMap = Collections.synchronizedMap(new WeakHashMap<>());
}
