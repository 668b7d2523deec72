/*
 * Static preload cache settings that are set up once when the class loads: it schedules CleanTask,
 * then reads two boolean flags from ByteArrayFlags. It also holds the default LynxPreloader config
 * and a lazily created synchronized map of SparkCacheConfig keyed by string.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class PreloadCleanConfig {
    public static List<String> cacheKeys;
    public static List<String> releaseKeys;
    public static final LynxPreloader defaultConfig = new LynxPreloader();
    public static final DeferredValue2<Map<String, SparkCacheConfig>> lazyConfigs = LazyFactory2.lazy(new SynchronizedMapFactory());
    public static final boolean cleanCacheWhenMemoryInsufficient;
    public static final boolean releaseOutOfDateCacheForPreload;

    static {
        // Scheduling happens on first access to this class, before either flag is read; the delay
        // is passed to BackgroundExecutor2 as given.
        BackgroundExecutor2.schedule(550000L, CleanTask.INSTANCE);
        Object resUMI;
        try {
            Object flag = ByteArrayFlags.getFlag("clean_cache_when_memory_insufficient");
            // A flag that is not a Boolean becomes null here; an exception is kept as a
            // ResultFailure instead of escaping the static initializer.
            resUMI = flag instanceof Boolean ? (Boolean) flag : null;
            Result2.constructor_impl(resUMI);
        } catch (Throwable exp) {
            resUMI = new ResultFailure(exp);
            Result2.constructor_impl(resUMI);
        }
        Boolean b = (Boolean) (Result2.isFailure_impl(resUMI) ? null : resUMI);
        // A null value from a missing or non-Boolean flag gives false.
        cleanCacheWhenMemoryInsufficient = b != null ? b.booleanValue() : false;
        Object resUOD;
        try {
            Object flag1 = ByteArrayFlags.getFlag("release_out_of_date_cache_for_preload");
            resUOD = flag1 instanceof Boolean ? (Boolean) flag1 : null;
            Result2.constructor_impl(resUOD);
        } catch (Throwable th) {
            resUOD = new ResultFailure(th);
            Result2.constructor_impl(resUOD);
        }
        Boolean b1 = (Boolean) (Result2.isFailure_impl(resUOD) ? null : resUOD);
        // Read the same way as the first flag, so a lookup that fails or has the wrong type leaves
        // it false.
        releaseOutOfDateCacheForPreload = b1 != null ? b1.booleanValue() : false;
    }

    
}
