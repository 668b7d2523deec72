/*
 * Weak reference to a BaseCachedSource that also keeps its key, which can still be read after the
 * referent is cleared.
 */
package app.ui;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class KeyedWeakReference<K, V> extends WeakReference<V> {
    public final K key;

    public KeyedWeakReference(Object obj, BaseCachedSource baseCachedSource, ReferenceQueue referenceQueue) {
        super((V) baseCachedSource, referenceQueue);
        this.key = (K) obj;
    }
}
