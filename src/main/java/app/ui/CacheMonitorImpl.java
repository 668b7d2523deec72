/*
 * Trims the product pack cache when a memory issue report arrives. A LOW_JAVA_MEM report trims
 * only at level 8 or 9, while a LOW_PHYSICAL_MEM report always trims. A null memory level or any
 * other type does nothing.
 */
package app.ui;

public final class CacheMonitorImpl implements MemoryEventListener {
    @Override
    public final void onEvent(IssueReport issueReport) {
        LowMemoryType lowMemoryType = issueReport.memoryLevel;
        if (lowMemoryType != null) {
            switch (lowMemoryType) {
                case LOW_JAVA_MEM: {
                    // Only the two most severe Java memory levels trim the cache
                    int level = issueReport.level;
                    if (level != 8 && level != 9) {
                        return;
                    }
                    // trimCache receives the pack list, the memory type name and the report level,
                    // and then the store itself is trimmed with -1.
                    ProductPackCacheHelper.trimCache(ProductPackCacheHelper.getCacheStore().getPacks(), issueReport.memoryLevel.toString(), issueReport.level);
                    ProductPackCacheHelper.getCacheStore().trim(-1);
                    return;
                }
                case LOW_PHYSICAL_MEM: {
                    // In the physical-memory case the report's extra value is passed in place of
                    // level, and no level filter applies.
                    ProductPackCacheHelper.trimCache(ProductPackCacheHelper.getCacheStore().getPacks(), issueReport.memoryLevel.toString(), issueReport.extra);
                    ProductPackCacheHelper.getCacheStore().trim(-1);
                    break;
                }
                default:
                    break;
            }
        }
    }
}
