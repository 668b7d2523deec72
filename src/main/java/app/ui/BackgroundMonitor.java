/*
 * Consumer of background switch events that keeps the time spent in background on
 * LiveTabEnterTracker. Going to background stores the current time; coming back adds the time
 * elapsed since then to pendingDuration and clears the stored start.
 */
package app.ui;

public final class BackgroundMonitor<T> implements Consumer2 {
    public static final BackgroundMonitor INSTANCE = new BackgroundMonitor<>();

    @Override
    public final void accept(Object event) {
        TraceLogger.begin("LiveTabLogUtil@97d7.startBackgroundMonitor$1");
        if (((BackgroundSwitchEvent) event).isBackground) {
            LiveTabEnterTracker.pendingInitDuration = System.currentTimeMillis();
        } else if (LiveTabEnterTracker.pendingInitDuration > 0) {
            LiveTabEnterTracker.pendingDuration += System.currentTimeMillis() - LiveTabEnterTracker.pendingInitDuration;
            LiveTabEnterTracker.pendingInitDuration = 0;
        }
        TraceLogger.end("LiveTabLogUtil@97d7.startBackgroundMonitor$1");
    }
}
