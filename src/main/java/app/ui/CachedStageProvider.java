/*
 * Returns the MinisHost held by MinisSparkCache's static cachedMinis reference, or null when no
 * reference is set or its referent has been cleared.
 */
package app.ui;

import java.lang.ref.Reference;

public final class CachedStageProvider implements StageSource {
    @Override
    public final MinisHost getStageHandle() {
        MinisSparkCache minisSparkCache = MinisSparkCache.instance;
        minisSparkCache.getClass();
        Reference reference = MinisSparkCache.cachedMinis;
        if (reference != null) {
            return (MinisHost) reference.get();
        }
        return null;
    }
}
