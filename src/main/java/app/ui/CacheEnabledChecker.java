/*
 * Decides whether the cache may run. A settings bit must be on, and then either ample free storage
 * or an open quality gate with a level other than NONE allows it. When the gate is open but the
 * level is NONE, the check also marks the shared cache DISABLED and launches its cleanup.
 */
package app.ui;

public final class CacheEnabledChecker {
    /**
     * The free-space check runs once, on first access, and its result is reused for every later
     * call.
     */
    public static final DeferredValue featureEnabledLazy = LazyFactory.lazy(LazyThreadSafetyMode.NONE, new FreeSpaceChecker());

    public static boolean isFeatureEnabled() {
        return (Boolean) featureEnabledLazy.getValue();
    }

    /**
     * Calling this can have side effects: with the gate open and the level NONE it changes the
     * shared cache state and starts cleanup before returning false.
     */
    public static final boolean isCacheEnabled() {
        // Bit 11 of the feature settings switches the cache on.
        if (((((Number) FeatureSettings.settingsLazy.getValue()).intValue() >> 11) & 1) == 1) {
            if (isFeatureEnabled()) {
                return true;
            }
            if ((Boolean) QualityGate.gateLazy.getValue()) {
                if (QualityLevelProvider.getCurrentLevel() != QualityLevel.NONE) {
                    return true;
                }
                GoldenHouseCache shared = SharedManagerAccess.getShared();
                shared.stateHolder.setState(CacheState.DISABLED);
                CoroutineLauncher.launch(shared.cacheScope, null, null, new CleanCoroutine(shared, null), 3);
            }
            return false;
        }
        return false;
    }
}
