/*
 * Runnable that finishes a network-driven refresh for an activity. In mode 0 it shows network tips
 * with the message and exception. It runs the callback only if the refresh layout is null or not
 * visible, removes the state observer from NetworkMonitor's queue and clears the layout's
 * refreshing state. Any other mode just runs the callback. run wraps this in trace markers and
 * swallows throwables that ExceptionFilter marks as ignorable.
 */
package app.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NetworkRefreshRunnable implements Runnable {
    public final Function0<Unit> callback;

    public final Activity activity;

    public final RefreshLayout2 refreshLayout;

    public final StateObserver observer;

    public final String errorMessage;

    public final int mode;

    public final Exception exception;

    public NetworkRefreshRunnable(Function0 function0, Activity activity, RefreshLayout2 refreshLayout, NetworkStateObserver stateObserver, String str, int n, Exception exception) {
        callback = function0;
        this.activity = activity;
        this.refreshLayout = refreshLayout;
        observer = stateObserver;
        errorMessage = str;
        mode = n;
        this.exception = exception;
    }

    public final void handleResult() {
        // With a null activity nothing happens, whatever the mode.
        if (activity != null) {
            if (mode == 0) {
                NetworkTipsHelper.showTips(activity, errorMessage, exception, null);
                RefreshLayout2 layout = refreshLayout;
                // A getVisibility of 0 means visible, and a visible layout suppresses the
                // callback.
                if (!(layout != null && layout.getVisibility() == 0)) {
                    Function0<Unit> function0 = callback;
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
                StateObserver stateObserver = observer;
                if (stateObserver != null) {
                    NetworkMonitor.taskQueue.removeObserver(stateObserver);
                }
                RefreshLayout2 target = refreshLayout;
                if (target != null) {
                    target.setRefreshing(false);
                    return;
                }
                return;
            }
            Function0<Unit> function02 = callback;
            if (function02 != null) {
                function02.invoke();
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("NetworkRunnable@2878.run");
        try {
            handleResult();
        } catch (Throwable th) {
            // An ignored throwable falls through to the end marker; any other is rethrown before
            // that marker is reached.
            if (!ExceptionFilter.shouldIgnore(th)) throw th;
        }
        TraceLogger.end("NetworkRunnable@2878.run");
    }
}
