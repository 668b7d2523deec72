/*
 * Runnable that warms ResourceCacheManager: it preloads three string ids and caches one dimension
 * entry. On devices DeviceCapabilityChecker accepts, it also preloads three more strings and
 * another dimension. run wraps the work in a trace section and rethrows any throwable
 * ExceptionFilter does not mark ignorable.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.Iterator;

public final class ResourcePreloadTask implements Runnable {
    public static final ResourcePreloadTask INSTANCE = new ResourcePreloadTask();

    public static void preloadResources() {
        ResourceCacheManager.preloadStringIds(ListUtils.listOf(new Integer[]{R.string.b10, R.string.atf, R.string.b1e}));
        // Each id whose getDimenEntry result is non-null is stored in entryMap under its boxed id;
        // a null entry is skipped rather than cached.
        Iterator iterator = Collections.singletonList(R.dimen.o5).iterator();

        while(iterator.hasNext()) {
            int dimenId = ((Number)iterator.next()).intValue();
            ResourceEntry dimen = ResourceCacheManager.getDimenEntry(dimenId);
            if (dimen != null) {
                Integer key = dimenId;
                ResourceCacheManager.entryMap.put(key, dimen);
            }
        }

        if (DeviceCapabilityChecker.isCapable()) {
            ResourceCacheManager.preloadStringIds(ListUtils.listOf(new Integer[]{R.string.b01, R.string.b02, R.string.b00}));
            ResourceCacheManager.preloadDimen(R.dimen.o_);
        }

    }

    @Override
    public final void run() {
        TraceUtils.beginSection("ResourceCacheManager@3c0e.preloadResources$1");
        try {
            preloadResources();
        } catch (Throwable e) {
            // Ignorable throwables are swallowed so the task simply ends; any other propagates to
            // whoever runs it.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }

        TraceUtils.endSection("ResourceCacheManager@3c0e.preloadResources$1");
    }
}
