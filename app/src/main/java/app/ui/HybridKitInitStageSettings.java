package app.ui;

/** Optimize init stage hybridkit settings. Reads int key {@code optimize_hybridkitinitstage_v2} with default -1. */
public final class HybridKitInitStageSettings {

    /**
     * Returns the configured optimize init stage value (default -1).
     */
    public static int getInitStageOptimize() {
        // Because the default is -1, callers cannot tell an explicit -1 from an unset value.
        return SettingsManager2.getPrimaryProvider().getIntWithType(
                31744,
                /*default*/ -1,
                2,
                "optimize_hybridkitinitstage_v2",
                /*catchException*/ true);
    }
}
