/*
 * Holds the fallback ANR parameters and three values wrapped by LazyFactory.lazy: the loaded
 * parameters, the enable flag, and whether rate checks are needed.
 */
package app.ui;

import com.ss.android.ugc.aweme.memory.MemoryOptWhenAnrABParameters;

public final class MemoryOptWhenAnrConfig {
    public static final MemoryOptWhenAnrABParameters defaultParams = new MemoryOptWhenAnrABParameters(false, 0.75, 2048, 500, 100, 100, 200);
    public static final DeferredValue params = LazyFactory.lazy(new AnrOptParamsLoader());
    public static final DeferredValue enabled = LazyFactory.lazy(new AnrOptEnableProvider());
    public static final DeferredValue needsCheck = LazyFactory.lazy(new AnrMemoryOptCheck());
}
