/*
 * Process-wide map from string keys to weakly held SearchTreeEntry objects. register stores the
 * entry and posts a LifecycleRegistration for the owner's lifecycle to the main thread. getCached
 * returns null when the key is absent or the entry has been garbage-collected.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class LifecycleCache {

    public static final ConcurrentHashMap<String, WeakReference<SearchTreeEntry>> cache = new ConcurrentHashMap<>();

    public static SearchTreeEntry getCached(String key) {
        WeakReference ref = cache.get(key);
        return ref != null ? (SearchTreeEntry) ref.get() : null;
    }

    public static void register(String key, SearchTreeEntry entry, LifecycleOwner owner) {
        // Store weak reference in cache
        cache.put(key, new WeakReference<>(entry));

        // Register for the owner's lifecycle
        Lifecycle lifecycle = owner.getLifecycle();
        MainThreadUtils4.post(new LifecycleRegistration(owner, lifecycle, key));
    }
}
