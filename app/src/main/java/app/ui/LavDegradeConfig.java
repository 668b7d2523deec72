package app.ui;

import kotlin.Lazy;

public final class LavDegradeConfig {
    public static final LavDegradeConfig INSTANCE = new LavDegradeConfig();
    /**
     * The flag is read from settings on first access, not when the class loads.
     */
    public static final Lazy OPTIMIZE_FLAG = LazyFactory2.lazy(new OptimizeFlagLazy());
}
