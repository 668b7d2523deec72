/*
 * Cache from resource keys to weakly held CachedResource values, so the garbage collector can
 * empty entries.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ResourcesCache {
    public final HashMap<ResourceKey, WeakReference<CachedResource>> entries = new HashMap<>();
}
