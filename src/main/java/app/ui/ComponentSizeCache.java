/*
 * Static holder of shared size-tracking state. It holds a lazily created executor that runs
 * size-report work, two bounded caches capped at 10 entries each, three insertion-ordered maps
 * keyed by string, and a lazily read display density. execute sends each runnable to that one
 * executor. copySizes builds a new LinkedHashMap in which each value is a new ComponentSizeParams
 * made from the source entry's component key, width and height.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.mob.ComponentSizeParams;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public final class ComponentSizeCache {
    public static int initialCount;
    public static int currentCount;
    public static final Map<String, Integer> widthEntries;
    public static final Map<String, Integer> intEntries;
    public static final LazyValue executor;
    public static final BoundedCache heightCache;
    public static final Map<String, String> stringEntries;
    public static final BoundedCache widthCache;
    public static final LazyValue density;

    static {
        // Created in PUBLICATION mode by SizeCacheExecutorFactory, and read here only through
        // execute.
        executor = LazyFactory2.create(LazyMode.PUBLICATION, new SizeCacheExecutorFactory());
        BoundedCacheBuilder heightBuilder = new BoundedCacheBuilder<>();
        heightBuilder.maxSize(10L);
        heightCache = heightBuilder.build();
        BoundedCacheBuilder widthBuilder = new BoundedCacheBuilder<>();
        widthBuilder.maxSize(10L);
        widthCache = widthBuilder.build();
        stringEntries = new LinkedHashMap<>();
        intEntries = new LinkedHashMap<>();
        widthEntries = new LinkedHashMap<>();
        // Reads Resources.getSystem() density on first access, through DisplayDensityProvider.
        density = LazyFactory2.lazy(new DisplayDensityProvider());
    }

    public static Map copySizes(ConcurrentHashMap sizes) {
        HashMap copy = new LinkedHashMap<>();
        // Iterating a ConcurrentHashMap is weakly consistent, so entries added or removed during
        // the copy may or may not appear in it.
        for (Map.Entry entry : (Set<Map.Entry>) sizes.entrySet()) {
            ComponentSizeParams params = (ComponentSizeParams) entry.getValue();
            copy.put(entry.getKey(), new ComponentSizeParams(params.getComponentKey(), params.getWidth(), params.getHeight()));
        }

        return copy;
    }

    /**
     * Both SizeReportRunnable and LayoutReportRunnable go through here; the first call makes the
     * lazy executor create its value.
     */
    public static void execute(Runnable runnable) {
        ((ExecutorService) ComponentSizeCache.executor.getValue()).execute(runnable);
    }
}
