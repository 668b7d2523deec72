/*
 * Lifecycle callback registered by ProfileUsageState; on each activity pause it consumes the
 * pending-usage flag and schedules UsageFlushRunnable on the main handler.
 */
package app.ui;

import android.app.Activity;

public final class ActivityPauseMonitor extends ActivityLifecycleAdapter {
    @Override
    public final void onActivityPaused(Activity activity) {
        DeferredValue usageKevaRepo = ProfileUsageState.usageKevaRepo;

        if (ProfileUsageState.hasPendingUsage) {
            // Cleared before posting, so later pauses do nothing until usage is flagged again; an
            // exception while posting is swallowed.
            ProfileUsageState.hasPendingUsage = false;
            try {
                ViewUtils.postRunnable(MainHandlerProvider.getMainHandler(), UsageFlushRunnable.INSTANCE);
            } catch (Exception ignored) {
            }
        }
    }
}
