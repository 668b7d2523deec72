package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Volatile, so a write on one thread is seen by reads on any other without locking.
 * Each setting is read once on first access and then cached. Later changes are not seen by this
 * process.
 */
public final class FeatureFlags {
    public static volatile boolean cardEnabled = true;
    public static volatile boolean debugEnabled = false;
    public static volatile boolean defaultEnabled = true;

    public static final Lazy<Boolean> featureEnabled = LazyKt.lazy(() -> SettingsReader.fetchById(-1154565748, false));

    public static final Lazy<Integer> thresholdSetting = LazyKt.lazy(() -> SettingsReader.fetchById(1212407596, 10000));

    public static final Lazy<Integer> offsetSetting = LazyKt.lazy(() -> SettingsReader.fetchById(562101685, 0));

    public static final Lazy<Integer> cacheLimit = LazyKt.lazy(() -> SettingsReader.fetchById(563258801, 50));

    public static int getCacheLimit() {
        return cacheLimit.getValue();
    }

    public static boolean isFeatureEnabled() {
        return featureEnabled.getValue();
    }
}
