package app.ui;

public final class FluencySingleTaskGate {
    /**
     * Stores the derived Boolean; the raw level itself is not exposed here.
     */
    public final
    static DeferredValue singleTask = LazyFactory.create(new FluencySingleTaskProvider());
}
