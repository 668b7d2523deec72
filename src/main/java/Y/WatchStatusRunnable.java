/*
 * Sends one watching flag to one of two consumers chosen by taskType: the live watch-duration
 * tracker, or every registered dynamic popup listener. Each runs in a trace section, where
 * ExceptionFilter decides whether a throwable is swallowed or rethrown.
 */
package Y;

import X.ExceptionFilter;
import X.PopupListener8;
import X.PopupRegistry2;
import X.TraceLogger;
import X.WatchDurationTracker2;

public class WatchStatusRunnable implements Runnable {

    /**
     * True leads to onVisibilityChanged(true) or onShow, and false to onVisibilityChanged(false)
     * or onDismiss.
     */
    public boolean isWatching;

    public final int taskType;

    public WatchStatusRunnable(boolean isWatching, int taskType) {
        this.taskType = taskType;
        this.isWatching = isWatching;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                runWatchStatusChanged(this);
                break;
            case 1:
                runNotifyDynamicPopupListener(this);
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.taskType + "_" + super.toString();
    }
    public static final void runWatchStatusChanged(WatchStatusRunnable watchStatusRunnable) {
        TraceLogger.begin("TaskWatchLiveDurationTracker@186.onWatchStatusChanged$1");
        try {
            WatchDurationTracker2.INSTANCE.onVisibilityChanged(watchStatusRunnable.isWatching);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("TaskWatchLiveDurationTracker@186.onWatchStatusChanged$1");
    }

    public static final void runNotifyDynamicPopupListener(WatchStatusRunnable watchStatusRunnable) {
        TraceLogger.begin("DynamicPopupsManager@93ca.notifyDynamicPopupListener$1");
        try {
            // Listeners are notified in the registry's iteration order. A throw from one ends the
            // loop, so later listeners miss this change even when the filter swallows the
            // throwable.
            for (PopupListener8 popupListener8 : PopupRegistry2.listeners) {
                if (watchStatusRunnable.isWatching) {
                    popupListener8.onShow();
                } else {
                    popupListener8.onDismiss();
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("DynamicPopupsManager@93ca.notifyDynamicPopupListener$1");
    }
}
