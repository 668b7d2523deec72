/*
 * Counts cached preloaded views across every LynxPreloader pool and sends the totals as one
 * HybridCachePoolStatus analytics event. The work is done only when ByteArrayFlags.enabled is set.
 * run is the Runnable entry point, and ExceptionFilter decides whether a failure there is
 * swallowed or rethrown. Each pool's cache is read through a snapshot, and a view counts as valid
 * while its SoftReference still returns it.
 */
package app.ui;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class HybridCachePoolReporter implements Runnable {
    /**
     * Shared instance with no state, usable wherever a Runnable is expected.
     */
    public static final HybridCachePoolReporter INSTANCE = new HybridCachePoolReporter();

    /**
     * Reports the current status of the cache pool
     */
    public static void reportPoolStatus() {
        try {
            if (!ByteArrayFlags.enabled) {
                return;
            }
            long startTime = System.currentTimeMillis();
            JSONObject params = new JSONObject();

            Map<String, CopyOnWriteArrayList<SoftReference<PreloadView>>> poolSnapshot;

            // Get all pools and generate report
            LynxPreloader preloader = PreloadCleanConfig.defaultConfig;
            // Visits every registered pool; each value is cast to SparkCacheConfig to reach its
            // cache.
            Iterator poolEntryIterator =
                    LynxPreloader.getPools().entrySet().iterator();

            // Initialize counters
            int totalCount = 0;
            int validCount = 0;

            // Process each pool entry
            while (poolEntryIterator.hasNext()) {
                // For each pool type
                Map.Entry poolEntry = (Map.Entry) poolEntryIterator.next();
                SparkCacheConfig poolConfig = (SparkCacheConfig) poolEntry.getValue();

                // Get the pool snapshot
                poolSnapshot = poolConfig.cache.snapshot();
                // Each pool's snapshot maps a cache key to its list of soft references.
                Iterator<Map.Entry<String, CopyOnWriteArrayList<SoftReference<PreloadView>>>> snapshotIterator =
                        poolSnapshot.entrySet().iterator();

                // For each cache key in the snapshot
                while (snapshotIterator.hasNext()) {
                    Map.Entry<String, CopyOnWriteArrayList<SoftReference<PreloadView>>> snapshotEntry =
                            snapshotIterator.next();
                    CopyOnWriteArrayList<SoftReference<PreloadView>> cachedViews = snapshotEntry.getValue();

                    // Count total objects in this key
                    int totalInKey = cachedViews.size();
                    totalCount += totalInKey;

                    // Count valid objects (non-null references)
                    int validInKey = 0;
                    Iterator<SoftReference<PreloadView>> viewIterator = cachedViews.iterator();
                    while (viewIterator.hasNext()) {
                        SoftReference<PreloadView> ref = viewIterator.next();
                        // A reference the garbage collector has cleared returns null and is
                        // counted as released instead.
                        if (ref.get() != null) {
                            validInKey++;
                        }
                    }
                    validCount += validInKey;

                    // Add the valid count of this key to parameters if it is > 1
                    if (validInKey > 1) {
                        String cacheKey = snapshotEntry.getKey();
                        params.put(cacheKey, validInKey);
                    }
                }
            }

            // Add summary statistics
            params.put("total_count", totalCount);
            params.put("valid_count", validCount);
            // Cleared references; for example, 10 total and 7 valid give 3.
            params.put("released_count", totalCount - validCount);
            // Time for the walk over all pools, in milliseconds.
            params.put("duration", System.currentTimeMillis() - startTime);
            params.put("optimize_type", "prerender");

            // Report to analytics
            NativeInfoBuilder eventBuilder = new NativeInfoBuilder("HybridCachePoolStatus");
            eventBuilder.params = params;
            eventBuilder.scope = EventScope.Tea;
            AppLogHolder.report(null, eventBuilder.build());
        } catch (Throwable thrown) {
            // put can throw the checked JSONException; rethrow passes it and any other throwable
            // up unchanged without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void run() {
        EnsureManager.ensureNotReachHere("PreloadTool$Companion@21ce.1");
        try {
            // Exceptions from reportPoolStatus are caught here, and only those ExceptionFilter
            // does not accept reach the caller.
            reportPoolStatus();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        EnsureManager.exitSection("PreloadTool$Companion@21ce.1");
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is.
        throw (T) thrown;
    }

}
