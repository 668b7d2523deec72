/*
 * Singleton consumer of BackgroundSwitchEvent that keeps LsFeedCardSignalManager's visibility
 * clock: a background switch closes the current visible stretch, and a foreground switch starts a
 * new one.
 */
package app.ui;

import android.os.SystemClock;

public final class AppStateConsumer<T> implements Consumer {
    public static final AppStateConsumer instance = new AppStateConsumer<>();

    @Override // app.ui.Consumer
    public final void accept(Object event) {
        TraceLogger.begin("LSFeedCardSignalManager@7e30.ignore$1");
        if (((BackgroundSwitchEvent) event).isBackground) {
            LsFeedCardSignalManager.isHidden = true;
            // Adds the stretch since visibleStartTime to the total; e.g. total 5000, start 1000
            // and now 4000 give 8000.
            LsFeedCardSignalManager.totalVisibleTime = (LsFeedCardSignalManager.totalVisibleTime + SystemClock.elapsedRealtime()) - LsFeedCardSignalManager.visibleStartTime;
        } else {
            LsFeedCardSignalManager.isHidden = false;
            LsFeedCardSignalManager.visibleStartTime = SystemClock.elapsedRealtime();
        }
        TraceLogger.end("LSFeedCardSignalManager@7e30.ignore$1");
    }
}
