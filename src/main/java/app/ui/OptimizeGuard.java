/*
 * Returns false only when the optimize flag is on and none of the two optimisation variants or the
 * new-user feed-advance feature is enabled. When the flag is off it returns true.
 */
package app.ui;

public final class OptimizeGuard {
    public static final OptimizeGuard INSTANCE = new OptimizeGuard();

    public static boolean shouldRunOptimization() {
        if (FeatureFlags127.isOptimizeEnabled()) {
            if (!PerformanceOptAppDiffHelper.isOptimizedTwo() && !PerformanceOptAppDiffHelper.isOptimizedOne() && !NewUserNonujFeedAdvanceHolder.isNewUserNonujFeedAdvanceEnabled()) {
                return false;
            }
        }
        return true;
    }
}
