package app.ui;

public final class LavDegradeConfig {
    public static final LavDegradeConfig INSTANCE = new LavDegradeConfig();
    /**
     * The flag is read from settings on first access, not when the class loads.
     */
    public static final DeferredValue2 OPTIMIZE_FLAG = LazyFactory2.lazy(new OptimizeFlagLazy());
}
