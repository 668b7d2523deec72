/*
 * Task shared through INSTANCE that calls setSparkHidden(true) on the located ILiveSparkService,
 * between begin and end trace markers.
 */
package app.ui;

import com.bytedance.android.live.browser.ILiveSparkService;

public final class OnLiveCreateRunnable implements Runnable {
    public static final OnLiveCreateRunnable INSTANCE = new OnLiveCreateRunnable();

    @Override
    public final void run() {
        TraceLogger.begin("LiveBroadcastFragment@d956.onLiveCreate$31");
        try {
            ServiceLocator26.get(ILiveSparkService.class).setSparkHidden(true);
        } catch (Throwable th) {
            // A throwable that the filter accepts is swallowed, so the end marker still runs; any
            // other is rethrown.
            if (!ExceptionFilter.filter(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveBroadcastFragment@d956.onLiveCreate$31");
    }
}
