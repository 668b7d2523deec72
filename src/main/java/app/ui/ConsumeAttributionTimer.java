/*
 * A repeating timer: each run ticks the player manager, counts a consumed item through
 * AttributionCountUpdater when the current activity is a HostActivity, and then posts itself again
 * on ConsumeTimeController's handler.
 */
package app.ui;

public final class ConsumeAttributionTimer implements Runnable {
    @Override
    public final void run() {
        TraceUtils.begin("VideoConsumeAttribution@55c9.timerRunnable$1");
        try {
            PlayerManager2.getInstance().tick();
            if (ActivityTracker.getCurrentActivity() instanceof HostActivity) {
                SafeGuardRunner.runSafely(new AttributionCountUpdater());
            }
            // Re-schedules itself every second
            ViewUtils5.postDelayed(1000L, ConsumeTimeController.handler, this);
        } catch (Throwable e) {
            // A throwable the guard accepts is swallowed but skips the re-post above, which ends
            // the loop; any other throwable is rethrown.
            if (!ExceptionGuard.shouldCatch(e)) {
                throw e;
            }
        }
        TraceUtils.end("VideoConsumeAttribution@55c9.timerRunnable$1");
    }
}
