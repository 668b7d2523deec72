/*
 * Mutable holder of a TTDispatchers reference plus timestamps and counters kept as plain public
 * longs, with a property-reference array for the dispatchers property.
 */
package app.ui;

public final class DispatcherState {

    // Property reference backing the delegated "dispatchers" property
    public static final KProperty<Object>[] DISPATCHER_PROPERTIES = new KProperty[]{
            new PropertyReference(DispatcherState.class, "dispatchers", "getDispatchers()Lcom/ss/android/ugc/aweme/utils/dispatchers/TTDispatchers;", 0)
    };

    /**
     * Because this field is volatile, a write on one thread is visible to readers on other
     * threads; the long fields below have no such guarantee.
     */
    public volatile TTDispatchers dispatchers;

    public long lastUpdateTime;

    public long dispatchedCount;

    public long droppedCount;

    public long windowCount;

    public long windowStart;

    public long maxWindowCount;
}
