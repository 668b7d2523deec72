/*
 * Holds a singleton and the deferred store that MobEventFlushTask reads.
 */
package app.ui;

public final class MobEventStore {

    public static final MobEventStore INSTANCE = new MobEventStore();
    public static final DeferredValue2 store = LazyFactory2.lazyOf(ArrayLookup.get(3));
}
