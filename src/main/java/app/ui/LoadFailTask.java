/*
 * Applies a popup load failure to a DynamicPopupHolder under its stateLock, reporting a LOAD
 * monitor event and moving the holder to LOAD_FAIL. A failure counts only when forced or while the
 * holder is LOADING; later ones are logged as duplicates. If the holder had already reached
 * SUCCESS, only its popupListener hears onLoadFail. Otherwise the holder may be told through
 * notifyFailure, and the load listener gets onCancel. run wraps this in trace markers and rethrows
 * only throwables that ExceptionFilter does not ignore.
 */
package app.ui;

import java.util.concurrent.locks.ReentrantLock;

public final class LoadFailTask implements Runnable {
    public final boolean force;
    public final DynamicPopupHolder manager;
    public final String message;
    public final boolean notify;
    public final PopupLoadListener listener;
    public final String reason;

    public LoadFailTask(DynamicPopupHolder popupSparkManager, String str, boolean z, String str2, boolean z2, PopupLoadListener popupLoadListener) {
        this.manager = popupSparkManager;
        this.reason = str;
        this.force = z;
        this.message = str2;
        this.notify = z2;
        this.listener = popupLoadListener;
    }

    public final void callbackLoadFail() {
        ReentrantLock reentrantLock = this.manager.stateLock;
        String str = this.reason;
        boolean z = this.force;
        String str2 = this.message;
        boolean z2 = this.notify;
        PopupLoadListener popupLoadListener = this.listener;
        // Every early return below still releases the lock through the finally block.
        reentrantLock.lock();
        try {
            PopupLog.logInfo("callbackLoadFail: " + str + ", info=" + this.manager.popupInfo.toLogString() + ", status=" + this.manager.loadState.ordinal());
            // force lets a failure through in any state, including after SUCCESS or an earlier
            // LOAD_FAIL.
            if (z || this.manager.loadState == PopupLoadState.LOADING) {
                PopupMonitor.reportMonitor(PopupStage.LOAD, str, this.manager.popupInfo.popupKey, this.manager.popupInfo.triggerId, this.manager.popupInfo.fetchTiming, this.manager.popupInfo.triggerTiming, str2);
                // The state before the change decides who is told: SUCCESS goes to the popup
                // listener, anything else to notifyFailure and the load listener.
                PopupLoadState loadState = this.manager.loadState;
                this.manager.loadState = PopupLoadState.LOAD_FAIL;
                if (loadState == PopupLoadState.SUCCESS) {
                    DynamicPopupTask popupListener = this.manager.popupListener;
                    if (popupListener != null) {
                        popupListener.onLoadFail();
                        return;
                    }
                    return;
                }
                if (z2) {
                    this.manager.notifyFailure(str);
                }
                if (popupLoadListener != null) {
                    popupLoadListener.onCancel();
                }
                return;
            }
            PopupLog.logInfo("callbackLoadFail: duplicate fail, info=" + this.manager.popupInfo.toLogString());
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("FeedPopupSparkManager@3661.callbackLoadFail$1");
        try {
            callbackLoadFail();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeedPopupSparkManager@3661.callbackLoadFail$1");
    }
}
