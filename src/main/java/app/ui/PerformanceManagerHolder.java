/*
 * Both static accessors return the same AnchorState2.performanceManager field, read at call time,
 * so either returns whatever that field currently holds.
 */
package app.ui;

import com.bytedance.android.livesdk.log.monitor.IPerformanceManager;

public final class PerformanceManagerHolder {
    public static IPerformanceManager getPerformanceManager() {
        return AnchorState2.performanceManager;
    }

    public static IPerformanceManager getPerformanceManagerInstance() {
        return AnchorState2.performanceManager;
    }
}
