/*
 * Reads the lifecycle active duration setting in seconds, defaulting to 0, and returns it in
 * milliseconds, so 5 becomes 5000.
 */
package app.ui;

import java.util.concurrent.TimeUnit;
import com.bytedance.ies.abmock.SettingsManager;

public final class LifecycleDurationConfig {
    public static long lifecycleActiveDurationMs() {
        return TimeUnit.SECONDS.toMillis(SettingsManager.getPrimaryProvider().getInt(31744, 0, "4480_lifecycle_active_duration", true));
    }
}
