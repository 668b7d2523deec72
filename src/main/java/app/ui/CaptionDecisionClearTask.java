/*
 * Runnable that removes from TranslationCacheHolder.cache every entry whose pageId equals the page
 * given at construction. The work is wrapped in TraceLogger begin and end markers. Matching
 * entries are first gathered from a snapshot of the cache into a separate map, and only then
 * removed from the cache one by one.
 */
package app.ui;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CaptionDecisionClearTask implements Runnable {
    public final int pageId;

    public CaptionDecisionClearTask(int n) {
        this.pageId = n;
    }

    public final void clearDecisionsForPage() {
        Map<String, CacheEntry4> map = TranslationCacheHolder.cache.snapshot();
        int n = this.pageId;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The snapshot must really be a LinkedHashMap or this cast throws ClassCastException;
        // matches keep the snapshot's iteration order.
        for (Map.Entry entry : (Set<Map.Entry>)((LinkedHashMap)map).entrySet()) {
            CacheEntry4 cacheEntry4 = (CacheEntry4)entry.getValue();
            // Null entries and entries without a pageId never match; the boxed pageId is compared
            // by int value. For example, with pageId 7 entries tagged 7 are removed, while those
            // tagged 8 or untagged stay.
            boolean bl = cacheEntry4 != null && cacheEntry4.pageId != null && cacheEntry4.pageId.intValue() == n;
            if (!bl) continue;
            linkedHashMap.put(entry.getKey(), entry.getValue());
        }
        Iterator iterator = linkedHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            LruCache10 cache = TranslationCacheHolder.cache;
            Object key = entry.getKey();
            // Null keys are skipped rather than passed to remove.
            if (key == null) continue;
            try {
                cache.remove(key);
            } catch (Throwable throwable) {
                // A failed removal does not stop the remaining ones.
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("CaptionLazyLoadController@4d0a.clearDecisionsForDetailPage$1");
        try {
            this.clearDecisionsForPage();
        }
        catch (Throwable throwable) {
            // Throwables that ExceptionFilter reports as handled are swallowed; all others are
            // rethrown.
            boolean bl = ExceptionFilter.isHandled(throwable);
            if (!bl) {
                throw throwable;
            }
        }
        TraceLogger.end("CaptionLazyLoadController@4d0a.clearDecisionsForDetailPage$1");
    }
}
