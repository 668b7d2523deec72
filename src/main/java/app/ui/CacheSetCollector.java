/*
 * A flow collector that replaces the shared cached-key set with the contents of each emitted
 * collection.
 */
package app.ui;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;

public final class CacheSetCollector<T> implements FlowCollector {
    public static final CacheSetCollector INSTANCE = new CacheSetCollector<>();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The emitted value must be a Collection, or this cast fails.
        Collection collection = (Collection)value;
        CopyOnWriteArraySet<String> cachedKeys = CacheSetHolder.cachedKeys;
        // Clearing first makes the set hold only the latest emission rather than a union of all of
        // them.
        cachedKeys.clear();
        cachedKeys.addAll(collection);
        return Unit.INSTANCE;
    }
}
