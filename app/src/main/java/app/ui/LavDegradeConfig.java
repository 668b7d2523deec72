/*
 * Holds a singleton and the card-animation optimize flag, computed lazily on first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LavDegradeConfig {
    public static final LavDegradeConfig INSTANCE = new LavDegradeConfig();
    public static final Lazy OPTIMIZE_FLAG = LazyKt.lazy(new OptimizeFlagLazy());
}
