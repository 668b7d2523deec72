/*
 * Throttles AppLog flushes. Each run compares the current time with
 * LiveFlushScheduler.lastFlushTime. Only when more than freqCtrTimeSec seconds have passed does it
 * record the new time and post AsyncFlushRunnable to the flush handler.
 */
package app.ui;

import android.os.Handler;

import com.ss.android.ugc.aweme.flush.LiveAppLogFlushExp;

public final class FlushRunnable implements Runnable {

    public static final FlushRunnable INSTANCE = new FlushRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("LiveAppLogFlushManager@944f.flushRunnable$1");
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: with freqCtrTimeSec 10, a last flush 8000 ms ago is skipped and one 12000
            // ms ago passes. The test is strict, so exactly 10000 ms is skipped.
            if (currentTimeMillis - LiveFlushScheduler.lastFlushTime > LiveAppLogFlushExp.getConfig().freqCtrTimeSec * 1000L) {
                // The time is stored before posting, so a run that arrives before the async flush
                // executes is already throttled.
                LiveFlushScheduler.lastFlushTime = currentTimeMillis;
                LiveFlushScheduler.INSTANCE.getClass();
                Handler handler = (Handler) LiveFlushScheduler.flushHandler.getValue();
                CallHooks.post(handler, AsyncFlushRunnable.INSTANCE);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveAppLogFlushManager@944f.flushRunnable$1");
    }
}
