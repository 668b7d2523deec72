/*
 * Reacts to foreground and background switches by scheduling or cancelling the delayed AppLog
 * flush on LiveFlushScheduler's flush handler.
 */
package app.ui;

import android.os.Handler;

import com.ss.android.ugc.aweme.flush.LiveAppLogFlushExp;

public final class FlushStateConsumer<T> implements EventConsumer {
    public static final FlushStateConsumer INSTANCE = new FlushStateConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveAppLogFlushManager@944f.<init>$1");
        // The argument must be a BackgroundSwitchEvent; any other type throws ClassCastException.
        if (((BackgroundSwitchEvent) obj).isForeground) {
            // On return to foreground, every pending callback and message on the flush handler is
            // dropped, including a queued flushRunnable or AsyncFlushRunnable.
            LiveFlushScheduler.INSTANCE.getClass();
            ((Handler) LiveFlushScheduler.flushHandler.getValue()).removeCallbacksAndMessages(null);
        } else {
            LiveFlushScheduler.INSTANCE.getClass();
            Handler handler = (Handler) LiveFlushScheduler.flushHandler.getValue();
            // In background, flushRunnable runs after flushDelayTimeForehand seconds (5 gives 5000
            // ms). FlushRunnable's own throttle still applies when it runs.
            CallHooks.postDelayed(LiveAppLogFlushExp.getConfig().flushDelayTimeForehand * 1000L, handler, LiveFlushScheduler.flushRunnable);
        }
        TraceLogger.end("LiveAppLogFlushManager@944f.<init>$1");
    }
}
